/*
 * Lists common language tags as BCP 47 codes, each with its system URI and an English display
 * name, and maps a tag string back to its constant. Base languages such as en sit beside regional
 * variants such as en-GB as separate constants. Nothing links en-GB to en. toString returns the
 * tag, so interpolating a constant yields a string such as de-CH.
 */
package dev.ohs.fhir.model.r4.terminologies

/**
 * FHIR Terminology: CommonLanguages
 */
public enum class CommonLanguages(
  public val code: String,
  public val system: String,
  public val display: String?,
) {
  /**
   * Constant names join the language and region parts without the hyphen, so de-AT becomes DeAT,
   * while the code field keeps the hyphenated tag.
   */
  Ar("ar", "urn:ietf:bcp:47", "Arabic"),
  Bn("bn", "urn:ietf:bcp:47", "Bengali"),
  Cs("cs", "urn:ietf:bcp:47", "Czech"),
  Da("da", "urn:ietf:bcp:47", "Danish"),
  De("de", "urn:ietf:bcp:47", "German"),
  DeAT("de-AT", "urn:ietf:bcp:47", "German (Austria)"),
  DeCH("de-CH", "urn:ietf:bcp:47", "German (Switzerland)"),
  DeDE("de-DE", "urn:ietf:bcp:47", "German (Germany)"),
  El("el", "urn:ietf:bcp:47", "Greek"),
  En("en", "urn:ietf:bcp:47", "English"),
  EnAU("en-AU", "urn:ietf:bcp:47", "English (Australia)"),
  EnCA("en-CA", "urn:ietf:bcp:47", "English (Canada)"),
  EnGB("en-GB", "urn:ietf:bcp:47", "English (Great Britain)"),
  EnIN("en-IN", "urn:ietf:bcp:47", "English (India)"),
  EnNZ("en-NZ", "urn:ietf:bcp:47", "English (New Zeland)"),
  EnSG("en-SG", "urn:ietf:bcp:47", "English (Singapore)"),
  /**
   * EnUS carries en-US; fromCode needs the region part in upper case, so en-us does not match this
   * constant.
   */
  EnUS("en-US", "urn:ietf:bcp:47", "English (United States)"),
  Es("es", "urn:ietf:bcp:47", "Spanish"),
  EsAR("es-AR", "urn:ietf:bcp:47", "Spanish (Argentina)"),
  EsES("es-ES", "urn:ietf:bcp:47", "Spanish (Spain)"),
  EsUY("es-UY", "urn:ietf:bcp:47", "Spanish (Uruguay)"),
  Fi("fi", "urn:ietf:bcp:47", "Finnish"),
  Fr("fr", "urn:ietf:bcp:47", "French"),
  FrBE("fr-BE", "urn:ietf:bcp:47", "French (Belgium)"),
  FrCH("fr-CH", "urn:ietf:bcp:47", "French (Switzerland)"),
  FrFR("fr-FR", "urn:ietf:bcp:47", "French (France)"),
  Fy("fy", "urn:ietf:bcp:47", "Frysian"),
  FyNL("fy-NL", "urn:ietf:bcp:47", "Frysian (Netherlands)"),
  Hi("hi", "urn:ietf:bcp:47", "Hindi"),
  Hr("hr", "urn:ietf:bcp:47", "Croatian"),
  It("it", "urn:ietf:bcp:47", "Italian"),
  ItCH("it-CH", "urn:ietf:bcp:47", "Italian (Switzerland)"),
  ItIT("it-IT", "urn:ietf:bcp:47", "Italian (Italy)"),
  Ja("ja", "urn:ietf:bcp:47", "Japanese"),
  Ko("ko", "urn:ietf:bcp:47", "Korean"),
  Nl("nl", "urn:ietf:bcp:47", "Dutch"),
  NlBE("nl-BE", "urn:ietf:bcp:47", "Dutch (Belgium)"),
  NlNL("nl-NL", "urn:ietf:bcp:47", "Dutch (Netherlands)"),
  No("no", "urn:ietf:bcp:47", "Norwegian"),
  NoNO("no-NO", "urn:ietf:bcp:47", "Norwegian (Norway)"),
  Pa("pa", "urn:ietf:bcp:47", "Punjabi"),
  Pl("pl", "urn:ietf:bcp:47", "Polish"),
  Pt("pt", "urn:ietf:bcp:47", "Portuguese"),
  PtBR("pt-BR", "urn:ietf:bcp:47", "Portuguese (Brazil)"),
  Ru("ru", "urn:ietf:bcp:47", "Russian"),
  RuRU("ru-RU", "urn:ietf:bcp:47", "Russian (Russia)"),
  Sr("sr", "urn:ietf:bcp:47", "Serbian"),
  SrRS("sr-RS", "urn:ietf:bcp:47", "Serbian (Serbia)"),
  Sv("sv", "urn:ietf:bcp:47", "Swedish"),
  SvSE("sv-SE", "urn:ietf:bcp:47", "Swedish (Sweden)"),
  Te("te", "urn:ietf:bcp:47", "Telegu"),
  Zh("zh", "urn:ietf:bcp:47", "Chinese"),
  ZhCN("zh-CN", "urn:ietf:bcp:47", "Chinese (China)"),
  ZhHK("zh-HK", "urn:ietf:bcp:47", "Chinese (Hong Kong)"),
  ZhSG("zh-SG", "urn:ietf:bcp:47", "Chinese (Singapore)"),
  ZhTW("zh-TW", "urn:ietf:bcp:47", "Chinese (Taiwan)");

  /**
   * Returns the BCP 47 tag rather than the constant name, so EnUS prints as en-US.
   */
  override fun toString(): String = code

  public companion object {
    /**
     * Resolves a tag by exact, case-sensitive comparison with one hand-written branch per
     * constant. The branches must be kept in step with the constants above: a constant added
     * without a branch can be used but never looked up by its code. Tags in other casing or with
     * extra subtags, such as en-us or en-Latn-US, throw IllegalArgumentException.
     */
    public fun fromCode(code: String): CommonLanguages =
      when (code) {
        "ar" -> Ar
        "bn" -> Bn
        "cs" -> Cs
        "da" -> Da
        "de" -> De
        "de-AT" -> DeAT
        "de-CH" -> DeCH
        "de-DE" -> DeDE
        "el" -> El
        "en" -> En
        "en-AU" -> EnAU
        "en-CA" -> EnCA
        "en-GB" -> EnGB
        "en-IN" -> EnIN
        "en-NZ" -> EnNZ
        "en-SG" -> EnSG
        "en-US" -> EnUS
        "es" -> Es
        "es-AR" -> EsAR
        "es-ES" -> EsES
        "es-UY" -> EsUY
        "fi" -> Fi
        "fr" -> Fr
        "fr-BE" -> FrBE
        "fr-CH" -> FrCH
        "fr-FR" -> FrFR
        "fy" -> Fy
        "fy-NL" -> FyNL
        "hi" -> Hi
        "hr" -> Hr
        "it" -> It
        "it-CH" -> ItCH
        "it-IT" -> ItIT
        "ja" -> Ja
        "ko" -> Ko
        "nl" -> Nl
        "nl-BE" -> NlBE
        "nl-NL" -> NlNL
        "no" -> No
        "no-NO" -> NoNO
        "pa" -> Pa
        "pl" -> Pl
        "pt" -> Pt
        "pt-BR" -> PtBR
        "ru" -> Ru
        "ru-RU" -> RuRU
        "sr" -> Sr
        "sr-RS" -> SrRS
        "sv" -> Sv
        "sv-SE" -> SvSE
        "te" -> Te
        "zh" -> Zh
        "zh-CN" -> ZhCN
        "zh-HK" -> ZhHK
        "zh-SG" -> ZhSG
        "zh-TW" -> ZhTW
        else -> throw IllegalArgumentException("Unknown code $code for enum CommonLanguages")
      }
  }
}
