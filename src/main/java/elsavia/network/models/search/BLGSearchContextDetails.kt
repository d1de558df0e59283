/*
 * Common type shared by the category and opeco context detail models.
 */
package elsavia.network.models.search

interface BLGSearchContextDetails
