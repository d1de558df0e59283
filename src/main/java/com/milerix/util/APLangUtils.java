/*
 * Returns short UI texts, such as the crash notice, dialog buttons and feedback messages, in the
 * device language. Each TextKey selects one static map from language code to text. getString picks
 * that map with a switch, then reads the language of the context's current configuration locale
 * and falls back to the "en" entry when that language has no entry. The maps are filled by the
 * private constructor, which runs once when getInstance first loads LangHolder.
 */
package com.milerix.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class APLangUtils {

    /**
     * Adding a key needs three matching edits: a new map, a case in getString and entries in the
     * constructor; without the case, getString returns null for that key.
     */
    public enum TextKey {
        CRASH,
        CLOSE,
        CANCEL,
        DOWNLOADING,
        OPEN_LINK,

        FEEDBACK_PERMISSION_DENIED,
        FEEDBACK_IMAGE_ADDED,
        FEEDBACK_IMPOSSIBLE_ADD,
        FEEDBACK_MUST_ADD_COM,
        FEEDBACK_CHOOSE_TYPE,
        FEEDBACK_SEND,
        FEEDBACK_NOT_SEND,
        FEEDBACK_NO_CONNEXION,
    }

    // Default language is "en"

    public static APLangUtils getInstance() {
        // LangHolder is loaded lazily on the first call, and JVM class initialization creates the
        // single instance exactly once, even when calls arrive concurrently.
        return APLangUtils.LangHolder.instance;
    }

    private static class LangHolder {
        private static final APLangUtils instance = new APLangUtils();
    }


    private static final String DEFAULT_LANGUAGE = "en";

    /**
     * These maps are static but are filled by the instance constructor, so they stay empty until
     * getInstance has created the instance. They are written only during that one-time
     * construction and only read afterwards.
     */
    private static final HashMap<String, String> TEXT_CRASH_STRINGS = new HashMap<>();
    private static final HashMap<String, String> TEXT_CLOSE_STRINGS = new HashMap<>();
    private static final HashMap<String, String> TEXT_CANCEL_STRINGS = new HashMap<>();
    private static final HashMap<String, String> TEXT_OPEN_LINK_STRINGS = new HashMap<>();
    private static final HashMap<String, String> TEXT_DOWNLOADING_STRINGS = new HashMap<>();
    private static final HashMap<String, String> TEXT_FEEDBACK_PERMISSION_DENIED_STRINGS = new HashMap<>();
    private static final HashMap<String, String> TEXT_FEEDBACK_IMAGE_ADDED_STRINGS = new HashMap<>();
    private static final HashMap<String, String> TEXT_FEEDBACK_IMPOSSIBLE_ADD_STRINGS = new HashMap<>();
    private static final HashMap<String, String> TEXT_FEEDBACK_MUST_ADD_COM_STRINGS = new HashMap<>();
    private static final HashMap<String, String> TEXT_FEEDBACK_CHOOSE_TYPE_STRINGS = new HashMap<>();
    private static final HashMap<String, String> TEXT_FEEDBACK_SEND_STRINGS = new HashMap<>();
    private static final HashMap<String, String> TEXT_FEEDBACK_NOT_SEND_STRINGS = new HashMap<>();
    private static final HashMap<String, String> TEXT_FEEDBACK_NO_CONNEXION_STRINGS = new HashMap<>();

    /**
     * Lookup takes two steps: the key picks a map, then the locale language picks an entry. For
     * example, with a German locale CRASH returns its "de" text, while CLOSE has no "de" entry and
     * returns "Close". A language absent from a map that also lacked "en" would give null, but
     * every map filled here has "en".
     */
    public String getString(Context context, TextKey key) {

        Map<String, String> stringMap;

        switch (key) {
            case CRASH:
                stringMap = TEXT_CRASH_STRINGS;
                break;
            case CLOSE:
                stringMap = TEXT_CLOSE_STRINGS;
                break;
            case OPEN_LINK:
                stringMap = TEXT_OPEN_LINK_STRINGS;
                break;
            case CANCEL:
                stringMap = TEXT_CANCEL_STRINGS;
                break;
            case DOWNLOADING:
                stringMap = TEXT_DOWNLOADING_STRINGS;
                break;
            case FEEDBACK_PERMISSION_DENIED:
                stringMap = TEXT_FEEDBACK_PERMISSION_DENIED_STRINGS;
                break;
            case FEEDBACK_IMAGE_ADDED:
                stringMap = TEXT_FEEDBACK_IMAGE_ADDED_STRINGS;
                break;
            case FEEDBACK_IMPOSSIBLE_ADD:
                stringMap = TEXT_FEEDBACK_IMPOSSIBLE_ADD_STRINGS;
                break;
            case FEEDBACK_MUST_ADD_COM:
                stringMap = TEXT_FEEDBACK_MUST_ADD_COM_STRINGS;
                break;
            case FEEDBACK_CHOOSE_TYPE:
                stringMap = TEXT_FEEDBACK_CHOOSE_TYPE_STRINGS;
                break;
            case FEEDBACK_SEND:
                stringMap = TEXT_FEEDBACK_SEND_STRINGS;
                break;
            case FEEDBACK_NOT_SEND:
                stringMap = TEXT_FEEDBACK_NOT_SEND_STRINGS;
                break;
            case FEEDBACK_NO_CONNEXION:
                stringMap = TEXT_FEEDBACK_NO_CONNEXION_STRINGS;
                break;
            // No current TextKey constant reaches this branch, since each one has a case; it also
            // lets the compiler see that stringMap is always assigned before use.
            default:
                return null;
        }


        // getLanguage gives only the language code, such as "fr", so region variants like fr_CA
        // and fr_FR share the same French entry.
        String language = context.getResources().getConfiguration().locale.getLanguage();

        if (stringMap.containsKey(language)) {
            return stringMap.get(language);
        } else {
            return stringMap.get(DEFAULT_LANGUAGE);
        }
    }

    /**
     * Runs once, from LangHolder. The crash text is given in five languages, while every other
     * text has only French and English.
     */
    private APLangUtils() {

        TEXT_CRASH_STRINGS.put("fr", "Votre application a rencontré un problème, et se fermera automatiquement dans quelques secondes.");
        TEXT_CRASH_STRINGS.put("en", "Your application has encountered a problem and will be closed automatically in few seconds.");
        TEXT_CRASH_STRINGS.put("de", "Ihre Anwendung hat ein Problem erkannt und werden in einigen Sekunden automatisch geschlossen.");
        TEXT_CRASH_STRINGS.put("es", "Su aplicación ha detectado un problema y será cerrado automáticamente en pocos segundos.");
        TEXT_CRASH_STRINGS.put("it", "L'applicazione ha riscontrato un problema e verrà chiuso automaticamente in pochi secondi.");

        TEXT_CLOSE_STRINGS.put("fr", "Fermer");
        TEXT_CLOSE_STRINGS.put("en", "Close");

        TEXT_CANCEL_STRINGS.put("fr", "Annuler");
        TEXT_CANCEL_STRINGS.put("en", "Cancel");

        TEXT_OPEN_LINK_STRINGS.put("fr", "Ouvrir le lien");
        TEXT_OPEN_LINK_STRINGS.put("en", "Open link");

        TEXT_DOWNLOADING_STRINGS.put("fr", "Téléchargement en cours...");
        TEXT_DOWNLOADING_STRINGS.put("en", "Download in progress...");


        // The feedback texts below have a "fr" and an "en" entry. With these keys, any language
        // other than French gets the "en" fallback.
        TEXT_FEEDBACK_PERMISSION_DENIED_STRINGS.put("fr", "Permission dénié - Impossible d'accéder aux photos.");
        TEXT_FEEDBACK_PERMISSION_DENIED_STRINGS.put("en", "Permission denied - Unable to access photos.");

        TEXT_FEEDBACK_IMAGE_ADDED_STRINGS.put("fr", "Image ajoutée.");
        TEXT_FEEDBACK_IMAGE_ADDED_STRINGS.put("en", "Image added.");

        TEXT_FEEDBACK_IMPOSSIBLE_ADD_STRINGS.put("fr", "Impossible d'ouvrir le fichier sélectionné.");
        TEXT_FEEDBACK_IMPOSSIBLE_ADD_STRINGS.put("en", "Unable to open the selected file.");

        TEXT_FEEDBACK_MUST_ADD_COM_STRINGS.put("fr", "Merci de renseigné un commentaire.");
        TEXT_FEEDBACK_MUST_ADD_COM_STRINGS.put("en", "Please enter a comment.");

        TEXT_FEEDBACK_CHOOSE_TYPE_STRINGS.put("fr", "Choisisez un objet de feedback");
        TEXT_FEEDBACK_CHOOSE_TYPE_STRINGS.put("en", "Choose a feedback subject");

        TEXT_FEEDBACK_SEND_STRINGS.put("fr", "Votre Feedback a été envoyé.");
        TEXT_FEEDBACK_SEND_STRINGS.put("en", "Your feedback has been sent.");

        TEXT_FEEDBACK_NOT_SEND_STRINGS.put("fr", "Votre Feedback n'a pas pu être envoyé. Réessayer ultérieurement");
        TEXT_FEEDBACK_NOT_SEND_STRINGS.put("en", "Your feedback could not be sent. Please try again later");

        TEXT_FEEDBACK_NO_CONNEXION_STRINGS.put("fr", "Un problème de réseau a été rencontré. Réessayer ultérieurement");
        TEXT_FEEDBACK_NO_CONNEXION_STRINGS.put("en", "A network problem was encountered. Please try again later");

    }

}
