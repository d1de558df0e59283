package elsavia.network.models.durablife

// Class which represents an appointment between a customer and a technician
sealed class BLGSupportCaseAppointment
