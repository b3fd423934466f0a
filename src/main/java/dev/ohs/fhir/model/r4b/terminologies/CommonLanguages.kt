/*
 * Enumerates a fixed set of language tags, each with its code, a shared code system string and an
 * English display name. toString returns the tag, and fromCode maps a tag back to its constant,
 * throwing IllegalArgumentException for anything outside the list. The two directions round-trip
 * for every constant. The code field, not the constant name, is what both methods use.
 */
package dev.ohs.fhir.model.r4b.terminologies

/**
 * Constant names come from the tags with the hyphen turned into an underscore and the first letter
 * capitalized; for example, de-AT becomes De_AT.
 */
enum class CommonLanguages(
  val code: kotlin.String,
  val system: kotlin.String,
  val display: kotlin.String?,
) {
  /**
   * Every constant has the same system value. Codes are either a bare language subtag such as en
   * or a language plus region such as en-US.
   */
  Ar("ar", "urn:ietf:bcp:47", "Arabic"),
  Bn("bn", "urn:ietf:bcp:47", "Bengali"),
  Cs("cs", "urn:ietf:bcp:47", "Czech"),
  Da("da", "urn:ietf:bcp:47", "Danish"),
  De("de", "urn:ietf:bcp:47", "German"),
  De_AT("de-AT", "urn:ietf:bcp:47", "German (Austria)"),
  De_CH("de-CH", "urn:ietf:bcp:47", "German (Switzerland)"),
  De_DE("de-DE", "urn:ietf:bcp:47", "German (Germany)"),
  El("el", "urn:ietf:bcp:47", "Greek"),
  En("en", "urn:ietf:bcp:47", "English"),
  En_AU("en-AU", "urn:ietf:bcp:47", "English (Australia)"),
  En_CA("en-CA", "urn:ietf:bcp:47", "English (Canada)"),
  En_GB("en-GB", "urn:ietf:bcp:47", "English (Great Britain)"),
  En_IN("en-IN", "urn:ietf:bcp:47", "English (India)"),
  En_NZ("en-NZ", "urn:ietf:bcp:47", "English (New Zeland)"),
  En_SG("en-SG", "urn:ietf:bcp:47", "English (Singapore)"),
  En_US("en-US", "urn:ietf:bcp:47", "English (United States)"),
  Es("es", "urn:ietf:bcp:47", "Spanish"),
  Es_AR("es-AR", "urn:ietf:bcp:47", "Spanish (Argentina)"),
  Es_ES("es-ES", "urn:ietf:bcp:47", "Spanish (Spain)"),
  Es_UY("es-UY", "urn:ietf:bcp:47", "Spanish (Uruguay)"),
  Fi("fi", "urn:ietf:bcp:47", "Finnish"),
  Fr("fr", "urn:ietf:bcp:47", "French"),
  Fr_BE("fr-BE", "urn:ietf:bcp:47", "French (Belgium)"),
  Fr_CH("fr-CH", "urn:ietf:bcp:47", "French (Switzerland)"),
  Fr_FR("fr-FR", "urn:ietf:bcp:47", "French (France)"),
  Fy("fy", "urn:ietf:bcp:47", "Frysian"),
  Fy_NL("fy-NL", "urn:ietf:bcp:47", "Frysian (Netherlands)"),
  Hi("hi", "urn:ietf:bcp:47", "Hindi"),
  Hr("hr", "urn:ietf:bcp:47", "Croatian"),
  It("it", "urn:ietf:bcp:47", "Italian"),
  It_CH("it-CH", "urn:ietf:bcp:47", "Italian (Switzerland)"),
  It_IT("it-IT", "urn:ietf:bcp:47", "Italian (Italy)"),
  Ja("ja", "urn:ietf:bcp:47", "Japanese"),
  Ko("ko", "urn:ietf:bcp:47", "Korean"),
  Nl("nl", "urn:ietf:bcp:47", "Dutch"),
  Nl_BE("nl-BE", "urn:ietf:bcp:47", "Dutch (Belgium)"),
  Nl_NL("nl-NL", "urn:ietf:bcp:47", "Dutch (Netherlands)"),
  No("no", "urn:ietf:bcp:47", "Norwegian"),
  No_NO("no-NO", "urn:ietf:bcp:47", "Norwegian (Norway)"),
  Pa("pa", "urn:ietf:bcp:47", "Punjabi"),
  Pl("pl", "urn:ietf:bcp:47", "Polish"),
  Pt("pt", "urn:ietf:bcp:47", "Portuguese"),
  Pt_BR("pt-BR", "urn:ietf:bcp:47", "Portuguese (Brazil)"),
  Ru("ru", "urn:ietf:bcp:47", "Russian"),
  Ru_RU("ru-RU", "urn:ietf:bcp:47", "Russian (Russia)"),
  Sr("sr", "urn:ietf:bcp:47", "Serbian"),
  Sr_RS("sr-RS", "urn:ietf:bcp:47", "Serbian (Serbia)"),
  Sv("sv", "urn:ietf:bcp:47", "Swedish"),
  Sv_SE("sv-SE", "urn:ietf:bcp:47", "Swedish (Sweden)"),
  Te("te", "urn:ietf:bcp:47", "Telegu"),
  Zh("zh", "urn:ietf:bcp:47", "Chinese"),
  Zh_CN("zh-CN", "urn:ietf:bcp:47", "Chinese (China)"),
  Zh_HK("zh-HK", "urn:ietf:bcp:47", "Chinese (Hong Kong)"),
  Zh_SG("zh-SG", "urn:ietf:bcp:47", "Chinese (Singapore)"),
  Zh_TW("zh-TW", "urn:ietf:bcp:47", "Chinese (Taiwan)"),
  ;

  /**
   * Returns the tag, so string templates print En_GB as en-GB rather than as the constant name.
   */
  override fun toString(): kotlin.String = code

  companion object {
    /**
     * Lookup is exact and case-sensitive: "en-US" gives En_US, while "en-us" and "en_US" throw.
     * There is no fallback from an unlisted regional tag to its base language, so "de-LU" throws
     * rather than yielding De.
     */
    fun fromCode(code: kotlin.String): CommonLanguages =
      when (code) {
        "ar" -> Ar
        "bn" -> Bn
        "cs" -> Cs
        "da" -> Da
        "de" -> De
        "de-AT" -> De_AT
        "de-CH" -> De_CH
        "de-DE" -> De_DE
        "el" -> El
        "en" -> En
        "en-AU" -> En_AU
        "en-CA" -> En_CA
        "en-GB" -> En_GB
        "en-IN" -> En_IN
        "en-NZ" -> En_NZ
        "en-SG" -> En_SG
        "en-US" -> En_US
        "es" -> Es
        "es-AR" -> Es_AR
        "es-ES" -> Es_ES
        "es-UY" -> Es_UY
        "fi" -> Fi
        "fr" -> Fr
        "fr-BE" -> Fr_BE
        "fr-CH" -> Fr_CH
        "fr-FR" -> Fr_FR
        "fy" -> Fy
        "fy-NL" -> Fy_NL
        "hi" -> Hi
        "hr" -> Hr
        "it" -> It
        "it-CH" -> It_CH
        "it-IT" -> It_IT
        "ja" -> Ja
        "ko" -> Ko
        "nl" -> Nl
        "nl-BE" -> Nl_BE
        "nl-NL" -> Nl_NL
        "no" -> No
        "no-NO" -> No_NO
        "pa" -> Pa
        "pl" -> Pl
        "pt" -> Pt
        "pt-BR" -> Pt_BR
        "ru" -> Ru
        "ru-RU" -> Ru_RU
        "sr" -> Sr
        "sr-RS" -> Sr_RS
        "sv" -> Sv
        "sv-SE" -> Sv_SE
        "te" -> Te
        "zh" -> Zh
        "zh-CN" -> Zh_CN
        "zh-HK" -> Zh_HK
        "zh-SG" -> Zh_SG
        "zh-TW" -> Zh_TW
        else -> throw IllegalArgumentException("Unknown code $code for enum CommonLanguages")
      }
  }
}
