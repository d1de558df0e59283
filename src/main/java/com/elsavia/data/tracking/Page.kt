/*
 * Describes each tracked screen or pop-in as a Page value carrying a type, a name and up to three
 * chapter fields, cat1 to cat3, that are either fixed strings or built from the model passed in.
 * Page is a sealed hierarchy. Intermediate classes such as Signin, Signup, SAV, StoreLocator,
 * Onboarding, PasswordReset, Account, AccountAddress and Profile fix the values their children
 * share, and each leaf overrides only what differs, so a leaf reports the nearest override up its
 * chain. Values are computed when an object or instance is initialised, and toParcelable copies
 * type, name and the three chapters into a ParcelablePage.
 */
package com.elsavia.data.tracking

import elsavia.network.models.catalog.BLGCatalogCategory
import com.elsavia.data.models.catalog.Category
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.graphql.type.InstallationServiceKind
import com.elsavia.data.models.rest.store.socle.Store
import com.elsavia.data.utils.snake

/**
 * Every concrete subtype must supply type and name. The chapters default to null, so a page that
 * never overrides them reports no chapter. Because the class is sealed, a when over a Page value
 * with no else branch has to list every subtype.
 */
sealed class Page {
    abstract val type: String
    abstract val name: String
    /**
     * Subclasses may override these nullable properties with a non-null String, which Kotlin
     * allows because String is a subtype of String?.
     */
    open val cat1: String? = null
    open val cat2: String? = null
    open val cat3: String? = null
    open val formName: String? = null

    /**
     * The properties are read through their getters, so the result carries the subclass's
     * overridden values rather than the nulls set here. For example, CART gives ("panier",
     * "panier", "checkout", null, null).
     */
    fun toParcelable() = ParcelablePage(
        type,
        name,
        cat1,
        cat2,
        cat3,
    )

    /**
     * Takes type "onboarding" from Onboarding, which is declared further down. Referring to a
     * later class inside the same body is legal in Kotlin.
     */
    object Authorization : Onboarding() {
        override val name: String = "no_onboarding"
        override val cat1: String = "faites_votre_choix"
        override val cat2: String = "step4"
    }

    /**
     * The standard and checkout variants of sign-up and sign-in take type and name from Signup or
     * Signin and differ only in cat1.
     */
    object SignUpStandard : Signup() {
        override val cat1: String = "creation_de_compte"
    }

    object SignInStandard : Signin() {
        override val cat1: String = "login"
    }

    object SignUpCheckout : Signup() {
        override val cat1: String = "checkout"
    }

    object SignInCheckout : Signin() {
        override val cat1: String = "checkout"
    }

    object Wishlist : Page() {
        override val name: String = "wishlist"
        override val type: String = "wishlist"
        override val cat1: String = "wishlist"
    }

    /**
     * Shares type and cat1 with Wishlist, so only the name tells the two pages apart.
     */
    object Inspiration : Page() {
        override val name: String = "inspirations"
        override val type: String = "wishlist"
        override val cat1: String = "wishlist"
    }

    /**
     * All four values are computed once, when the instance is built, so later changes to the
     * product's label or breadcrumb are not reflected in an existing Product page.
     */
    class Product(val product: ProductBase) : Page() {
        override val type: String = "fiche_produit"
        override val name: String = "fiche_produit-${product.commercialLabel.snake()}"
        /**
         * getOrNull keeps short breadcrumbs from throwing. With two entries [A, B], cat1 and cat2
         * are A and B after snake(), and cat3 is null. Entries past the third are ignored.
         */
        override val cat1: String? = product.breadcrumb.getOrNull(0)?.label?.snake()
        override val cat2: String? = product.breadcrumb.getOrNull(1)?.label?.snake()
        override val cat3: String? = product.breadcrumb.getOrNull(2)?.label?.snake()
    }

    /**
     * Has the same type and name as Chatbot, so cat1 "erreur" is the only field that marks the
     * error state.
     */
    object ChatbotErrorPage : Page() {
        override val type: String = "page_ia"
        override val name: String = "ia_conversationnelle"
        override val cat1: String = "erreur"
    }

    object Chatbot : Page() {
        override val type: String = "page_ia"
        override val name: String = "ia_conversationnelle"
    }

    object ChatbotPopIn : Page() {
        override val type: String = "pop_in"
        override val name: String = "pop_in_ia_conversationnelle"
        override val cat1: String = "pop_in_ia_conversationnelle"
    }

    object ChatbotPopInMoreInfo : Page() {
        override val type: String = "pop_in"
        override val name: String = "pop_in_en_savoir_plus_sur_lassistant_virtuel"
        override val cat1: String = "pop_in_en_savoir_plus_sur_lassistant_virtuel"
    }

    object ChatbotPopinOpposition : Page() {
        override val type: String = "pop_in"
        override val name: String = "pop_in_exercice_du_droit_a_lopposition"
        override val cat1: String = "pop_in_exercice_du_droit_a_lopposition"
    }

    object CART : Page() {
        override val type: String = "panier"
        override val name: String = "panier"
        override val cat1: String = "checkout"
    }

    /**
     * Shares name and cat1 with CART, so the empty-cart state shows up only in its type.
     */
    object UnloggedEmptyCart : Page() {
        override val type: String = "panier_vide"
        override val name: String = "panier"
        override val cat1: String = "checkout"
    }

    object HOME : Page() {
        override val type: String = "homepage"
        override val name: String = "homepage"
        override val cat1: String = "homepage"
    }

    /**
     * The name embeds the given string after snake(), while cat1 stays constant, so every portal
     * falls under one chapter.
     */
    class OPECO(val opeco: String) : Page() {
        override val type: String = "portail"
        override val name: String = "portail-${opeco.snake()}"
        override val cat1: String = "portail"
    }

    class CatalogList(
        universe: BLGCatalogCategory? = null,
        category: BLGCatalogCategory? = null
    ) : Page() {
        override val type: String = "page_liste"
        /**
         * The name depends only on category. For example, CatalogList(universe = u, category =
         * null) is named plain "page_liste" but still reports u's title as cat1.
         */
        override val name: String = if (category != null) "page_liste-${category.title.snake()}" else "page_liste"
        override val cat1: String? = universe?.title?.snake()
        override val cat2: String? = category?.title?.snake()
    }

    /**
     * A class rather than an object, so each call builds a new instance. Because equals is not
     * overridden, two CatalogMenu instances are not equal, unlike the singleton objects.
     */
    class CatalogMenu : Page() {
        override val type: String = "page_menu"
        override val name: String = "page_menu"
    }

    /** The list page of a category path, as CatalogList names it: its universe, then its category. */
    class CategoryPage(path: Category.Path? = null) : Page() {
        override val type: String = "page_liste"
        override val name: String = if (path != null) "page_liste-${path.category.label.snake()}" else "page_liste"
        override val cat1: String? = path?.universe?.label?.snake()
        override val cat2: String? = path?.category?.label?.snake()
    }

    /**
     * Uses the product-sheet type "fiche_produit" like Product, but with a fixed name and no
     * product-derived chapters.
     */
    object ProductReviews : Page() {
        override val type: String = "fiche_produit"
        override val name: String = "avis"
        override val cat1: String = ""
    }

    object PublishReview : Page() {
        override val type: String = "fiche_produit"
        override val name: String = "donner_mon_avis"
        override val cat1: String = ""
    }

    object SEARCH : Page() {
        override val type: String = "recherche"
        override val name: String = "resultats_de_recherche"
        override val cat1: String = "recherche"
    }

    object SCAN : Page() {
        override val type: String = "scan"
        override val name: String = "mes_articles_scannés"
        override val cat1: String = "mes_articles_scannés"
    }

    /**
     * Leaves cat1 null, so each subclass chooses its own. ForgotPassword replaces the name but
     * keeps type "login" from here.
     */
    sealed class Signin : Page() {
        override val type: String = "login"
        override val name: String = "login"
    }

    sealed class Signup : Page() {
        override val type: String = "creation_de_compte"
        override val name: String = "creation_de_compte"
    }

    object ForgotPassword : Signin() {
        override val name: String = "mot_de_passe_oublie"
        override val cat1: String = "login"
    }

    /**
     * Fixes type, name and cat1 for after-sales pages. SavList replaces type and both of the first
     * two chapters but keeps the name "sav".
     */
    sealed class SAV : Page() {
        override val type: String = "mon_sav"
        override val name: String = "sav"
        override val cat1: String = "sav"
    }

    class SavList(val title: String) : SAV() {
        override val cat1: String = "contenu"
        override val cat2: String = "sav_liste"
        override val type: String = "contenu"
    }

    /**
     * Does not define name, so every subclass must provide one. Both subclasses also replace type
     * and cat1 with their own values.
     */
    sealed class StoreLocator : Page() {
        override val type: String = "store_locator"
        override val cat1: String = "store_locator"
    }

    object StoresLocatorMode : StoreLocator() {
        override val name: String = "store_locator_homepage"
        override val cat1: String = "store_locator_homepage"
        override val type: String = "pages_magasins"
    }

    object PRIVACY : Page() {
        override val type: String = "privacy"
        override val name: String = "privacy"
        override val cat1: String = "privacy"
    }

    class STORE(val store: Store) : StoreLocator() {
        override val name: String = store.label.snake()
        override val cat1: String = "page_magasin"
        override val cat2: String = "page_magasin"
        /**
         * Taken straight from the store with no snake() call, and null whenever the store has no
         * siteId.
         */
        override val cat3: String? = store.siteId
        override val type: String = "pages_magasins"
    }

    object UNKNOWN : Page() {
        override val type: String = "unknown"
        override val name: String = "unknown"
        override val cat1: String = "unknown"
    }

    class ERROR(val code: String) : Page() {
        /**
         * Converts a numeric code to text, so ERROR(404) and ERROR("404") both produce the name
         * "erreur-404".
         */
        constructor(code: Int) : this(code.toString())

        override val type: String = "erreur"
        override val name: String = "erreur-$code"
        override val cat1: String = "erreur"
    }

    class Vendor(vendor: String) : Page() {
        override val type: String = "page_marchand"
        /**
         * Only the name carries the vendor. Type and cat1 are the same for every vendor page.
         */
        override val name: String = "marchand-${vendor.snake()}"
        override val cat1: String = "page_marchand"
    }

    // Takes type and name from the wrapped page; the chapters default to the wrapped page's ones
    class CustomPage(
        val page: Page,
        pageChapter1: String? = page.cat1,
        pageChapter2: String? = page.cat2,
        pageChapter3: String? = page.cat3
    ) : Page() {
        override val type: String = page.type
        override val name: String = page.name
        /**
         * The defaults are evaluated at each call from the page argument, so passing null
         * explicitly, as in CustomPage(p, pageChapter2 = null), clears that chapter instead of
         * keeping p.cat2.
         */
        override val cat1: String? = pageChapter1
        override val cat2: String? = pageChapter2
        override val cat3: String? = pageChapter3
    }

    /**
     * Requires a non-null cat1 and never sets cat2 or cat3, so those stay null. When deeper
     * chapters are needed, FullyCustomizablePage is the class to use.
     */
    class CustomizablePage(
        pageType: String,
        pageName: String,
        pageCat1: String
    ) : Page() {
        override val type: String = pageType
        override val name: String = pageName
        override val cat1: String = pageCat1
    }

    class FullyCustomizablePage(
        pageType: String,
        pageName: String,
        pageCat1: String? = null,
        pageCat2: String? = null,
        pageCat3: String? = null
    ) : Page() {
        override val type: String = pageType
        override val name: String = pageName
        override val cat1: String? = pageCat1
        override val cat2: String? = pageCat2
        override val cat3: String? = pageCat3
    }

    /**
     * Reports account-style values but extends Page directly, so a check for Account does not
     * match it.
     */
    object BuyAgain : Page() {
        override val type: String = "mon_compte"
        override val name: String = "acheter_a_nouveau"
        override val cat1: String = "mon_compte"
        override val cat2: String = "mes_commandes"
    }

    // APPLECARE PLUS

    open class AppleCarePlus : Page() {
        override val type: String = "pop_in"
        override val name: String = "pop_in_garantie_applecare"
        override val cat1: String = "garantie_applecare"
    }

    class AppleCarePlusKnowMore : AppleCarePlus() {
        override val name: String = "pop_in_en_savoir_plus_applecare"
    }

    // IDENTIFIER LOGIN
    abstract class Onboarding : Page() {
        /**
         * Only the type is fixed here. name stays abstract, so each onboarding object must declare
         * one. Objects that set no chapter, such as PreHome and IdentifierLogin, report null for
         * all three.
         */
        override val type: String = "onboarding"
    }

    object PreHome : Onboarding() {
        override val name: String = "pre-home"
    }

    /**
     * The three registration steps share the name "creation_de_compte", carry their step marker in
     * cat2 and describe the screen in cat1.
     */
    object IdentifierRegister : Onboarding() {
        override val name: String = "creation_de_compte"
        override val cat1: String = "creez_votre_compte"
        override val cat2: String = "step1"
    }

    object PasswordRegister : Onboarding() {
        override val name: String = "creation_de_compte"
        override val cat1: String = "mot_de_passe"
        override val cat2: String = "step2"
    }

    object ProfileForm : Onboarding() {
        override val name: String = "creation_de_compte"
        override val cat1: String = "informations"
        override val cat2: String = "step3"
    }

    object LoginComplete : Onboarding() {
        override val name: String = "login"
        override val cat1: String = "login"
    }

    object RegisterComplete : Onboarding() {
        override val name: String = "creation_de_compte"
        override val cat1: String = "creation_de_compte"
    }

    object ProfileCompleted : Onboarding() {
        override val name: String = "creation_de_compte"
        override val cat1: String = "compte_pret"
    }

    object IdentifierLogin : Onboarding() {
        override val name: String = "login"
    }

    object PasswordLogin : Onboarding() {
        override val name: String = "login"
        override val cat1: String = "mot_de_passe"
        override val cat2: String = "step1"
    }

    /**
     * Fixes the name for the four reset steps. Unlike the registration steps, their step marker
     * goes in cat1 and cat2 stays null.
     */
    abstract class PasswordReset : Onboarding() {
        override val name: String = "mot_de_passe_oublie"
    }

    object PasswordResetStep1 : PasswordReset() {
        override val cat1: String = "step1"
    }

    object PasswordResetStep2 : PasswordReset() {
        override val cat1: String = "step2"
    }

    object PasswordResetStep3 : PasswordReset() {
        override val cat1: String = "step3"
    }

    object PasswordResetStep4 : PasswordReset() {
        override val cat1: String = "step4"
    }

    /** The older sign-in screens' identifier validation: the code received by SMS, the link received by e-mail. */
    sealed class PageId : Onboarding() {
        /**
         * The nested objects are reached through this class, for example
         * Page.PageId.VALIDATION_EMAIL, and set only cat1.
         */
        override val name: String = "validation_identifiant"

        object ID_VALIDATION_SUCCESS : PageId() {
            override val cat1: String = "code"
        }

        object VALIDATION_EMAIL : PageId() {
            override val cat1: String = "email"
        }
    }

    // MON COMPTE
    sealed class Account : Page() {
        /**
         * Sets type, name and cat1 to the same value. AccountHome overrides nothing, so it reports
         * "mon_compte" for all three.
         */
        override val type: String = "mon_compte"
        override val name: String = "mon_compte"
        override val cat1: String = "mon_compte"
    }

    class AccountHome : Account()

    /** An account page of the older screens, tracked under its own name. */
    class Named(override val name: String) : Account()

    class AccountAbout : Account() {
        override val name: String = "a-propos"
    }

    class AccountPreferences : Account() {
        override val name: String = "gerer_mes_donnees"
    }

    class AccountDetails : Account() {
        override val name: String = "mes_infos_perso"
    }

    /**
     * The constructor argument becomes cat2. AccountAddressList passes nothing, so it reports cat2
     * null, while each edit or creation variant passes its own label.
     */
    sealed class AccountAddress(category2 : String? = null) : Account() {
        override val name: String = "mes_adresses"
        override val cat2 : String? = category2
    }

    class AccountAddressList : AccountAddress()

    class AccountDeliveryModification : AccountAddress("modifier_adresse_livraison")

    class AccountBillingModification : AccountAddress("modifier_adresse_facturation")

    class AccountNewDelivery : AccountAddress("nouvelle_adresse_livraison")

    class AccountNewBilling : AccountAddress("nouvelle_adresse_facturation")

    /**
     * The name and cat2 here, and in AccountInfinity below, both repeat the section label, once
     * with the "mon_compte-" prefix.
     */
    class AccountClub : Account() {
        override val name: String = "mon_compte-ma_cagnotte_club"
        override val cat2 : String = "ma_cagnotte_club"
    }

    class AccountInfinity : Account() {
        override val name: String = "mon_compte-mon_infinity"
        override val cat2 : String = "mon_infinity"
    }

    class AccountFavoriteSeller : Account() {
        override val type: String = "mon_compte"
        override val name: String = "mon_compte-mon_vendeur_prefere"
        override val cat1: String = "mon_compte"
        override val cat2: String = "mon_profil"
        override val cat3: String = "mon_vendeur_prefere"
    }

    class AccountContactUs : Account() {
        override val name: String = "nous_contacter"
    }

    class AccountAppleCarePlus : Account() {
        override val type: String = "mon_compte"
        override val name: String = "mes_garanties_applecare"
        override val cat1: String = "mon_compte"
        override val cat2: String = "applecare"
    }

    /**
     * Replaces type and cat1 with "contenu" but stays an Account subtype, so code that checks for
     * Page.Account still matches it.
     */
    class AccountDelete : Account() {
        override val type: String = "contenu"
        override val name: String = "supprimer-mon-compte"
        override val cat1: String = "contenu"
    }

    // MES COMMANDES
    class PurchaseListCompleted : Account() {
        override val name: String = "mes_achats_termines"
        override val cat2: String = "mes_commandes"
        override val cat3: String = ""
    }

    class PurchaseListPending : Account() {
        override val name: String = "mes_commandes_en_cours"
        override val cat2: String = "mes_commandes"
        override val cat3: String = ""
    }

    class PurchaseDetails : Account() {
        override val name: String = "mon_compte-mes_commandes-detail"
        override val cat1: String = "mon_compte"
        override val cat2: String = "mes_commandes"
        override val cat3: String = "detail"
    }

    /**
     * An Account subtype whose type and cat1 are replaced. The two order pop-ins that follow
     * extend Page directly and so are not matched by Account checks.
     */
    class PurchaseDetailsReturnInfo : Account() {
        override val type: String = "mon_compte"
        override val name: String = "pop_in_retourner_un_produit"
        override val cat1: String = "pop_in_retourner_un_produit"
    }

    class PurchaseDetailsReturnOrder : Page() {
        override val type: String = "mon_compte"
        override val name: String = "pop_in_demande_retour_commande"
        override val cat1: String = "pop_in_demande_retour_commande"
    }

    class PurchaseDetailsCancelOrder : Page() {
        override val type: String = "mon_compte"
        override val name: String = "pop_in_demande_annulation_commande"
        override val cat1: String = ""
    }

    /**
     * An object, so every use shares one instance. Its name and cat3 hold the same value.
     */
    object WebviewReturnPolicy : Page() {
        override val name: String = "retourner-produit"
        override val type: String = "contenu"
        override val cat1: String = "contenu"
        override val cat2: String = "portail_services"
        override val cat3 : String = "retourner-produit"
    }

    class PurchaseDeliveryProblem : Page() {
        override val name: String = "pop_in_probleme_livraison"
        override val type: String = "mon_compte"
        override val cat1: String = "mon_compte"
        override val cat2: String = "mes_commandes"
        override val cat3: String = "mes_achats_termines"
    }

    // MES PROFILS

    sealed class Profile(category2: String? = null) : Account() {
        /**
         * Fixes the name for the sign-in details pages. The constructor argument becomes cat2, and
         * ProfileHome passes none, so its cat2 is null.
         */
        override val name: String = "mes_identifiants"
        override val cat2: String? = category2
    }

    class ProfileEmail : Profile("modifier_mon_email")

    class ProfileHome : Profile()

    class ProfileMdp : Profile("modifier_mon_mot_de_passe")

    class ProfilePhone : Profile("modifier_mon_telephone")

    // MES MOYENS DE PAIEMENT

    class PaymentCards : Account() {
        /**
         * Only the name differs from Account's defaults, so cat1 stays "mon_compte" and the deeper
         * chapters stay null.
         */
        override val name: String = "mes_moyens_de_paiement"
    }

    // NOTIFICATIONS

    class Notifications : Account() {
        /**
         * Sets cat2 and cat3 to empty strings, whereas AccountHome leaves them null.
         */
        override val name: String = "notifications"
        override val cat2: String = ""
        override val cat3: String = ""
    }

    class NotificationsOptOut : Account() {
        override val name: String = "notifications_optout"
        override val cat2: String = ""
        override val cat3: String = ""
    }

    // COOKIES

    object Cookies : Page() {
        override val type: String = "mon_compte"
        override val name: String = "cookies"
        override val cat1: String = "mon_compte"
        override val cat2: String = "gerer_mes_donnees"
    }

    // MARKETING CONSENT

    object MarketingConsent : Page() {
        override val type: String = "mon_compte"
        override val name: String = "marketing"
        override val cat1: String = "mon_compte"
        override val cat2: String = "gerer_mes_donnees"
    }

    // DURABLIFE

    data object DurablifeWelcome : Page() {
        /**
         * A data object generates a toString that prints the object's name, plus matching equals
         * and hashCode. The tracking values behave as in the plain objects. Welcome, dashboard,
         * devices and device detail share the name "mon_compte-sav" and are told apart only by
         * their chapters.
         */
        override val type: String = "mon_compte"
        override val name: String = "mon_compte-sav"
    }

    data object DurablifeDashboard: Page() {
        override val type: String = "mon_compte"
        override val name: String = "mon_compte-sav"
        override val cat1: String = "assistance"
    }

    /**
     * Unlike the other pages in this group, it uses type "pop_in" and repeats its name as cat1.
     */
    data object DurablifeDashboardPopIn: Page() {
        override val type: String = "pop_in"
        override val name: String = "pop_in_produits_eligibles_a_lassistance"
        override val cat1: String = "pop_in_produits_eligibles_a_lassistance"
    }

    data object DurablifeDevices: Page() {
        override val type: String = "mon_compte"
        override val name: String = "mon_compte-sav"
        override val cat1: String = "mes_appareils"
    }

    data object DurablifeDeviceDetail: Page() {
        override val type: String = "mon_compte"
        override val name: String = "mon_compte-sav"
        override val cat1: String = "mes_appareils"
        override val cat2: String = "detail"
    }

    /**
     * An Account subtype whose cat1 is replaced with the pop-in's own name, while type stays
     * "mon_compte".
     */
    class DeleteCardPopin : Account() {
        override val name: String = "pop_in_supprimer_mon_moyen_de_paiement"
        override val cat1: String = "pop_in_supprimer_mon_moyen_de_paiement"
    }

    object StorePickUpPopIn : Page() {
        override val type: String = "pop_in"
        override val name: String = "pop_in_consulter_disponibilite_magasin"
        override val cat1: String = "pop_in_consulter_disponibilite_magasin"
    }

    object ShareDialog : Page() {
        override val type: String = "pop_in"
        override val name: String = "pop_in_screenshot"
        override val cat1: String = "pop_in_screenshot"
    }

    /**
     * Open so the forced and selected variants can inherit type and cat1 "infinity_mobile" and
     * replace only the name.
     */
    open class InfinityMobile : Page() {
        override val type: String = "pop_in"
        override val name: String = "pop_in_comparative_infinity_mobile"
        override val cat1: String = "infinity_mobile"
    }

    class InfinityMobileForced : InfinityMobile() {
        override val name: String = "pop_in_service_infinity_mobile"
    }

    class InfinityMobileSelected : InfinityMobile() {
        override val name: String = "pop_in_votre_assurance_infinity"
    }

    object ReturnPolicyPopIn : Page() {
        override val name: String = "pop_in_retourner_un_produit"
        override val type: String = "pop_in"
        override val cat1: String = "pop_in_retourner_un_produit"
    }

    object MultiOffersPopIn : Page() {
        override val name: String = "pop_in_multioffre"
        override val type: String = "pop_in"
        override val cat1: String = "pop_in_multioffre"
    }

    object DeliveryPopIn : Page() {
        override val type: String = "pop_in"
        override val name: String = "pop_in_consulter_les_modes_de_livraison"
        override val cat1: String = "pop_in_consulter_les_modes_de_livraison"
    }

    class InstallationServiceDialog(kind:  InstallationServiceKind): Page() {
        /**
         * Any kind other than HABILLAGE or LFC, including values added to the enum later, falls to
         * "pop_in_bbq". For example, LFC gives "pop_in_lfc".
         */
        override val name: String = when(kind) {
            InstallationServiceKind.HABILLAGE -> "pop_in_habillage_porte"
            InstallationServiceKind.LFC -> "pop_in_lfc"
            else -> "pop_in_bbq"
        }
        override val type: String = "pop_in"
        /**
         * Repeats the name mapping, so each kind reports the same string as name and cat1. A new
         * branch has to be added to both when blocks to keep them matching.
         */
        override val cat1: String = when(kind) {
            InstallationServiceKind.HABILLAGE -> "pop_in_habillage_porte"
            InstallationServiceKind.LFC -> "pop_in_lfc"
            else -> "pop_in_bbq"
        }
    }

    object ProductStatePopin : Page() {
        override val type: String = "pop_in"
        override val name: String = "pop_in_etat_produit"
        override val cat1: String = "pop_in_etat_produit"
    }

    object StickersPopin: Page() {
        override val type: String = "pop_in"
        override val name: String = "pop_in_offres_du_moment"
        override val cat1: String = "pop_in_offres_du_moment"
    }

    object ClubPlusPopin: Page() {
        override val type: String = "pop_in"
        override val name: String = "pop_in_club_plus"
        override val cat1: String = "pop_in_club_plus"
    }

    /**
     * Sets no chapter, so cat1 is null, unlike the other pop-ins, which repeat their name there.
     */
    object PopinAlert : Page() {
        override val type: String = "pop_in"
        override val name: String = "pop_in_alerte_retour_stock"
    }

    object ComparatorDetail : Page() {
        override val name: String = "page_comparateur"
        override val type: String = "page_comparateur"
        override val cat1: String = "comparateur"
    }

    /**
     * Its cat1 is shorter than its name. ComparatorSummary, below it, reuses its name as cat1.
     */
    object ComparatorAddToCartPopIn : Page() {
        override val name: String = "pop_in_ajout_panier_page_comparateur"
        override val type: String = "pop_in"
        override val cat1: String = "pop_in_ajout_panier"
    }

    object ComparatorSummary : Page() {
        override val name: String = "pop_in_layer_comparateur"
        override val type: String = "pop_in"
        override val cat1: String = "pop_in_layer_comparateur"
    }
}
