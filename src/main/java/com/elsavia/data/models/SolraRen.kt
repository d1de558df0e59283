/*
 * Holds fixed text labels as compile-time constants in two nested objects: ScreenCategory gives
 * broad area names and Screen gives labels for single screens, popups and actions within those
 * areas. Nothing here computes or keeps state, and the Kotlin compiler inlines each const String
 * into every place that reads it. Most Screen labels spell out a path of segments joined by " - ",
 * so a child label repeats its parent's text in full rather than building on it. Some labels end
 * in a space or hold escaped quotes, and those characters are part of the value.
 */
package com.elsavia.data.models

object SolraRen {
    /**
     * Coarse area names. Several equal a Screen value word for word, such as HOME and
     * PRODUCTS_LIST, while others, such as ACCOUNT and AI, differ from the Screen constant of the
     * same name.
     */
    object ScreenCategory {
        /**
         * Differs from Screen.ACCOUNT ("Ecran principal"), so the two cannot stand in for each
         * other when values are compared by text.
         */
        const val ACCOUNT = "Espace client"
        const val CART = "Panier"
        const val CATALOG = "Catalogue"
        /**
         * Same text as Screen.HOME, but each is its own literal, so editing one leaves the other
         * unchanged.
         */
        const val HOME = "HomePage"
        const val LOGIN = "Login"
        const val ONBOARDING = "Onboarding"
        const val PRODUCT = "Produit"
        /**
         * Equals Screen.PRODUCTS_LIST, which is also the leading segment of every label in the
         * products list group of Screen.
         */
        const val PRODUCTS_LIST = "Page List"
        const val SEARCH = "Search"
        /**
         * Reads "IA Conv" here while Screen.AI reads "Assistant IA", so the two groups use
         * different wording for this area.
         */
        const val AI = "IA Conv"
        /**
         * Same text as Screen.DURABLIFE, which is also the first segment of every label in the
         * Durablife group.
         */
        const val DURABLIFE = "Assistance"
    }

    /**
     * Each constant is one complete label, and the group comments below only sort them in source.
     * Because the values are const, code compiled against an older copy keeps the old text until
     * it is rebuilt.
     */
    object Screen {

        // Account
        const val ACCOUNT = "Ecran principal"
        /**
         * Labels under the account screen start with ACCOUNT's text followed by " - ", so any
         * change to ACCOUNT has to be repeated by hand in each of them.
         */
        const val ACCOUNT_ADDRESSES = "Ecran principal - Mes adresses"
        const val ACCOUNT_ADDRESSES_BILLING = "Ecran principal - Mes adresses - facturation"
        const val ACCOUNT_ADDRESSES_DELIVERY = "Ecran principal - Mes adresses - livraison"
        /**
         * Each _MFA label adds a " - MFA" segment to the label of the screen it follows, as
         * ACCOUNT_DETAILS_MFA and ACCOUNT_IDENTIFIERS_MFA do below.
         */
        const val ACCOUNT_ADDRESSES_MFA = "Ecran principal - Mes adresses - MFA"
        /**
         * Carries the "Ecran principal - " prefix, so it is a different value from SCAN_BARCODE
         * ("Scan code-barre") further down, even though its last segment matches.
         */
        const val ACCOUNT_BARCODE = "Ecran principal - Scan code-barre"
        const val ACCOUNT_DETAILS = "Ecran principal - Mes infos perso"
        const val ACCOUNT_DETAILS_MFA = "Ecran principal - Mes infos perso - MFA"
        const val ACCOUNT_IDENTIFIERS = "Ecran principal - Mes identifiants"
        const val ACCOUNT_IDENTIFIERS_EMAIL = "Ecran principal - Mes identifiants - Email"
        const val ACCOUNT_IDENTIFIERS_MFA = "Ecran principal - Mes identifiants - MFA"
        const val ACCOUNT_IDENTIFIERS_PASSWORD = "Ecran principal - Mes identifiants - MDP"
        const val ACCOUNT_IDENTIFIERS_PHONE = "Ecran principal - Mes identifiants - Numéro de tel"
        const val ACCOUNT_LOGIN = "Ecran principal - incitation à la connexion"
        const val ACCOUNT_NOTIF = "Centre de notification"
        /**
         * Extends ACCOUNT_NOTIF with " : " instead of " - ", so a prefix check for ACCOUNT_NOTIF
         * plus " - " does not match it.
         */
        const val ACCOUNT_NOTIF_DETAIL = "Centre de notification : clic sur une notif = ouverture d'une page"
        const val ACCOUNT_RETURN = "Ecran principal - faire un retour"
        /**
         * Sits under the account prefix without an ACCOUNT_ name, and uses " : " before its last
         * segment where APPLECARE_WEBVIEW uses " - ".
         */
        const val APPLECARE_CONTRACTS = "Ecran principal - mes garanties Apple care + : contrats"
        const val APPLECARE_WEBVIEW = "Ecran principal - mes garanties Apple care + - webview"
        const val DATA_SETTINGS = "Gérer mes données"
        const val DATA_SETTINGS_COOKIES = "Gérer mes données - utilisation des cookies"
        const val DATA_SETTINGS_LEGAL_MENTIONS = "Gérer mes données - mention légale et données perso"

        // Cart
        const val CART = "Mon panier"
        /**
         * Each cart label adds one segment to CART's "Mon panier".
         */
        const val CART_LOGIN = "Mon panier - se connecter"
        const val CART_RESUME_SHOPPING = "Mon panier - continuer mes achats"

        // Catalog
        const val CATALOG = "Liste des catégories niveau 0"

        // Home
        const val HOME = "HomePage"
        /**
         * Ends with a space, as do HOME_FLAP, HOME_FLAP_BRAND and HOME_SERVICE. An exact text
         * comparison has to keep that trailing space.
         */
        const val HOME_CAROUSEL = "Carroussel opé "
        const val HOME_FLAP = "Flap "
        const val HOME_FLAP_BRAND = "Flap marque retail media "
        const val HOME_INTERSTITIAL = "Interstitiel"
        const val HOME_SERVICE = "Service "
        /**
         * The backslash escapes make the double quotes part of the stored text, so the value
         * contains the quote marks around "voir tous nos services".
         */
        const val HOME_SERVICES = "Services - \"voir tous nos services\""

        // Loyalty
        const val LOYALTY = "Ecran principal - mon espace fidélité"
        /**
         * Each loyalty action appends one segment to LOYALTY's full text.
         */
        const val LOYALTY_ADD_CLUB_PLUS = "Ecran principal - mon espace fidélité - J'adhère au club +"
        const val LOYALTY_ADD_INFINITY = "Ecran principal - mon espace fidélité - J'adhère au club infinity"
        const val LOYALTY_UNSUBSCRIBE = "Ecran principal - mon espace fidélité - se désabonner"

        // Infinity
        const val INFINITY_HOME = "Ecran principal - mon espace fidélité - mes abonnements infinity - maison"
        /**
         * Each _CLOSED label is its open counterpart plus " - contrat cloturé", so the two in a
         * pair have to be edited together.
         */
        const val INFINITY_HOME_CLOSED = "Ecran principal - mon espace fidélité - mes abonnements infinity - maison - contrat cloturé"
        const val INFINITY_SMARTPHONE = "Ecran principal - mon espace fidélité - mes abonnements infinity - smartphone"
        const val INFINITY_SMARTPHONE_CLOSED = "Ecran principal - mon espace fidélité - mes abonnements infinity - smartphone - contrat cloturé"

        // Login
        const val LOGIN_CLUB_CGU = "Inscription - Club CGU"
        const val LOGIN_END = "Inscription - fin"
        /**
         * Ends with a space, unlike LOGIN_FORM_PRO on the next line, so the two values differ in
         * more than their last word.
         */
        const val LOGIN_FORM_INDIVIDUAL = "Inscription - rentrer les informations du client particulier "
        const val LOGIN_FORM_PRO = "Inscription - rentrer les informations du client pro"
        const val LOGIN_IDENTIFIER = "Ecran identification"
        const val LOGIN_IDENTIFIER_REGISTER = "Inscription - Ecran d'inscription pour confirmer l'adresse mail"
        const val LOGIN_PASSWORD = "Ecran identification - connexion - MDP"
        const val LOGIN_PASSWORD_RESET_CODE = "Ecran identification - connexion - MDP - Réinitialiserle mdp : confirmer le code"
        const val LOGIN_PASSWORD_RESET_EMAIL = "Ecran identification - connexion - MDP - Réinitialiser le mdp : confirmer l'adresse mail"
        const val LOGIN_PERMISSIONS = "Ecran de permissions"
        const val LOGIN_REGISTER_PASSWORD = "Inscription - MDP"
        /**
         * The three social login labels share the "Ecran Social Login - " prefix and differ only
         * in the provider name after it.
         */
        const val LOGIN_SLO_BCONNECT = "Ecran Social Login - BConnect"
        const val LOGIN_SLO_GOOGLE = "Ecran Social Login - Google"
        const val LOGIN_SLO_PAYPAL = "Ecran Social Login - Paypal"

        // Onboarding
        const val ONBOARDING = "Ecran on-boarding"

        // Product
        const val PRODUCT = "Page produit"
        /**
         * Every product label begins with PRODUCT's text "Page produit" followed by " - ".
         */
        const val PRODUCT_ADD_TO_CART = "Page produit - ajout panier"
        const val PRODUCT_CHARACTERISTICS = "Page produit - Toutes les caractéristiques"
        const val PRODUCT_CONDITION = "Page produit - Information sur l'état du produit"
        const val PRODUCT_DELIVERY_HOME = "Page produit - livraison domicile"
        const val PRODUCT_DELIVERY_STORE = "Page produit - retrait magasin"
        /**
         * The escaped quotes are stored in the value around "Documents liés à ce produit", as they
         * are in PRODUCT_PRESENTATION and PRODUCT_SERVICES.
         */
        const val PRODUCT_DOCUMENTS = "Page produit - Rubrique \"Documents liés à ce produit\""
        const val PRODUCT_DURABILITY = "Page produit - indice de durabilité"
        const val PRODUCT_GALLERY = "Page produit - images du produit"
        const val PRODUCT_MKP_SELLER = "Page produit - page revendeur"
        const val PRODUCT_OTHER_OFFERS = "Page produit - Autres offres disponibles"
        const val PRODUCT_OTHER_OFFERS_DELIVERY_HOME = "Page produit - Autres offres disponibles - livraison à domicile"
        const val PRODUCT_OTHER_OFFERS_PRICE_NEW = "Page produit - Autres offres disponibles - prix du neuf"
        const val PRODUCT_OTHER_OFFERS_REFURBISHED = "Page produit - Autres offres disponibles - en savoir plus sur le reconditionné"
        const val PRODUCT_PHOTO_REVIEWS = "Page produit - photos avis clients"
        /**
         * The popin labels nest under PRODUCT_ADD_TO_CART's text and add a service segment.
         * PRODUCT_POPIN_APPLECARE_PLUS_MORE adds a further segment below that.
         */
        const val PRODUCT_POPIN_APPLECARE_PLUS = "Page produit - ajout panier - service AppleCare+"
        const val PRODUCT_POPIN_APPLECARE_PLUS_MORE = "Page produit - ajout panier - service Apple Care+ - en savoir plus sur AppleCare+"
        const val PRODUCT_POPIN_INFINITY = "Page produit - ajout panier - service infinity"
        const val PRODUCT_POPIN_INSTALLATION_BBQ = "Page produit - ajout panier - service installation BBQ"
        const val PRODUCT_POPIN_INSTALLATION_BROYEUR = "Page produit - ajout panier - service installation broyeur"
        const val PRODUCT_POPIN_INSTALLATION_FACADE = "Page produit - ajout panier - service installation façade"
        const val PRODUCT_POPIN_INSTALLATION_TV = "Page produit - ajout panier - service installation TV"
        const val PRODUCT_PRESENTATION = "Page produit - Rubrique \"Présentation\""
        const val PRODUCT_PRICE_NEW = "Page produit - Prix du neuf"
        const val PRODUCT_PRICE_OLD = "Page produit - Ancien prix"
        const val PRODUCT_PRICE_REF = "Page produit - Prix de référence"
        const val PRODUCT_PRIVATE_COPY = "Page produit - Copie privée"
        const val PRODUCT_REVIEW = "Page produit - avis"
        const val PRODUCT_REVIEW_BAZAARVOICE = "Page produit - avis - fonctionnement des avis - en savoir plus - bazaarvoice"
        const val PRODUCT_REVIEW_RULES = "Page produit - avis - fonctionnement des avis"
        const val PRODUCT_REVIEW_RULES_MORE = "Page produit - avis - fonctionnement des avis - en savoir plus"
        const val PRODUCT_REVIEW_SORT = "Page produit - avis - tri"
        const val PRODUCT_REVIEW_WESHARETRUST = "Page produit - avis - fonctionnement des avis - en savoir plus - wesharetrust"
        const val PRODUCT_SERVICES = "Page produit - Rubrique \"Garantie & assistance\""
        const val PRODUCT_SERVICES_MORE = "Page produit - Rubrique \"Garantie & assistance\" - Plus d'infos"
        const val PRODUCT_SHARE = "Page produit - partage"
        const val PRODUCT_SIMULATION = "Page produit - simulation 4x par CB"
        const val PRODUCT_STICKER_DETAIL = "Page produit - sticker detail"
        /**
         * The lowercase x is literal text. No offer count is put in here, because a const value
         * takes no arguments.
         */
        const val PRODUCT_STICKER_OFFERS = "Page produit - stickers - voir les x offres"
        const val PRODUCT_VIDEO = "Page produit - nous parlons de ce produit - vidéo"
        const val PRODUCT_WARRANTY = "Page produit - Garantie (i)"

        // Products list
        const val COMPARATOR = "Page List - Comparateur"
        /**
         * The uppercase X is literal text, so the stored value holds the letter X and no product
         * count.
         */
        const val COMPARATOR_POPIN = "Page List - Comparateur - Comparer ces X produits"
        const val FILTERS = "Page List - filtres"
        /**
         * Equals ScreenCategory.PRODUCTS_LIST and is the prefix of the other labels in this group,
         * including COMPARATOR and FILTERS.
         */
        const val PRODUCTS_LIST = "Page List"
        const val PRODUCTS_LIST_PRICE_NEW = "Page List - prix du neuf"
        const val PRODUCTS_LIST_PRICE_OLD = "Page List - ancien prix"
        const val PRODUCTS_LIST_PRICE_REF = "Page List - prix de référence"
        const val PRODUCTS_LIST_SPONSORED = "Page List - produit sponsorisé"

        // Search
        const val SEARCH = "Ecran recherche"

        // System
        const val SYSTEM_SETTINGS = "Autorisations de l'appareil"

        // Barcode
        const val SCAN_BARCODE = "Scan code-barre"
        /**
         * Unlike SCAN_BARCODE just above it, this label does not start with "Scan code-barre".
         */
        const val SCAN_HISTORY = "Ecran historique scan"

        // Contact us
        const val CONTACT_US = "Nous contacter"
        /**
         * Each contact label adds one segment to CONTACT_US's "Nous contacter".
         */
        const val CONTACT_US_CHAT = "Nous contacter - chat"
        const val CONTACT_US_IMPAIRED = "Nous contacter - Sourds et malentendants"
        const val CONTACT_US_LEGAL_MENTIONS = "Nous contacter - mentions légales"
        const val CONTACT_US_REPORT = "Nous contacter - Signaler un contenu illicite"

        //Store
        const val STORE_LOCATOR = "Store locator"
        /**
         * The store page labels share "Page magasin", while STORE_LOCATOR stands apart with its
         * own text.
         */
        const val STORE_DETAILS = "Page magasin"
        const val STORE_DETAILS_INFO = "Page magasin - le magasin"
        const val STORE_DETAILS_OPENING_HOURS = "Page magasin - Horaires d'ouverture"

        //Universe
        const val UNIVERSE = "Liste des catégories niveau 1"

        //A propos
        const val ABOUT = "A propos"
        /**
         * Each about label adds one segment to ABOUT's "A propos".
         */
        const val ABOUT_ACCESSIBILITY = "A propos - déclaration d'accessibilité"
        const val ABOUT_BUILD = "A propos - build"
        const val ABOUT_CGU = "A propos - CGU"
        const val ABOUT_CGV = "A propos - CGV"

        //Wishlist
        const val WISHLIST_HOME = "Mes favoris - onglet favoris"
        const val WISHLIST_INSPIRATION = "Mes favoris - onglet inspiration"

        //Achats
        const val PURCHASES_COMPLETED = "Mes achats terminés"
        const val PURCHASES_COMPLETED_REPORT = "Mes achats terminés - signaler un souci de livraison"
        const val PURCHASES_PENDING = "Mes achats en cours"
        /**
         * These labels start with "Mes achats terminés - plus d'infos", the text of PURCHASE_MORE,
         * even though the constants use the singular PURCHASE_ prefix.
         */
        const val PURCHASE_ASSISTANCE = "Mes achats terminés - plus d'infos - assistance"
        const val PURCHASE_BUY_AGAIN = "Mes achats terminés - plus d'infos - acheter à nouveau"
        const val PURCHASE_COMPLETED_DETAIL = "Mes achats terminés  - détail d'une commande terminée"
        const val PURCHASE_INVOICE = "Mes achats terminés - télécharger ma facture"
        const val PURCHASE_MORE = "Mes achats terminés - plus d'infos"
        const val PURCHASE_NOTICE = "Mes achats terminés - plus d'infos - notices"
        const val PURCHASE_PENDING_DETAIL = "Mes achats en cours - détail d'une commande en cours"
        /**
         * Ends with a space, while PURCHASE_REVIEW_CGU reads "... donner mon avis - CGU". So
         * PURCHASE_REVIEW + " - " gives "avis  - " with two spaces and is not a prefix of that
         * label.
         */
        const val PURCHASE_REVIEW = "Mes achats terminés - plus d'infos - donner mon avis "
        const val PURCHASE_REVIEW_CGU = "Mes achats terminés - plus d'infos - donner mon avis - CGU"
        const val PURCHASE_REVIEW_MODERATION = "Mes achats terminés - plus d'infos - donner mon avis - charte de modération"

        // AI conv
        const val AI = "Assistant IA"
        const val AI_MORE = "Assistant IA - en savoir plus"
        const val AI_OPPOSITION = "Assistant IA - exercice du droit à l'opposition"

        // Durablife
        const val DURABLIFE = "Assistance"
        /**
         * Every Durablife label begins with "Assistance - ", the text of DURABLIFE followed by the
         * separator.
         */
        const val DURABLIFE_LOGIN = "Assistance - Se connecter"
        const val DURABLIFE_FAQ = "Assistance - Consulter la FAQ"
        const val DURABLIFE_SAV_PENDING = "Assistance - Mes appareils - SAV en cours"
        const val DURABLIFE_DEVICES = "Assistance - Mes appareils"
        const val DURABLIFE_ALL_DEVICES = "Assistance - Mes appareils - voir tous mes appareils"
        const val DURABLIFE_ALL_DEVICES_ELIGIBLE = "Assistance - Mes appareils - voir tous mes appareils - produits eligibles"
        /**
         * Ends with a space, as DURABLIFE_QUESTION does. Matching code has to include it.
         */
        const val DURABLIFE_DEVICES_QUESTION = "Assistance - Mes appareils - Question "
        const val DURABLIFE_DEVICES_ELIGIBLE = "Assistance - Mes appareils - produits eligibles"
        const val DURABLIFE_DEVICES_FAQ = "Assistance - Mes appareils - Toutes les questions"
        const val DURABLIFE_DEVICE_DETAILS = "Assistance - Fiche appareil"
        const val DURABLIFE_DECLARE_INCIDENT = "Assistance - Déclarer un incident"
        const val DURABLIFE_NOTICE = "Assistance - Consulter la notice"
        const val DURABLIFE_ADVICE = "Assistance - Conseil et entretien"
        const val DURABLIFE_INFINITY_CONDITIONS = "Assistance - Découvrez le club infinity - voir conditions"
        const val DURABLIFE_ADD_INFINITY = "Assistance - Adhérer au Club Infinity"
        const val DURABLIFE_INVOICE = "Assistance - Télécharger la facture"
        const val DURABLIFE_CONTRACTS = "Assistance - Gérer mes contrats"
        /**
         * Shares its trailing-space last segment with DURABLIFE_DEVICES_QUESTION, which has "Mes
         * appareils" between "Assistance" and "Question".
         */
        const val DURABLIFE_QUESTION = "Assistance - Question "
    }
}
