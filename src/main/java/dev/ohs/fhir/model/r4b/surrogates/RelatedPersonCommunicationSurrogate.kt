package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.RelatedPerson
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Mirrors the JSON shape of RelatedPerson.Communication; language has no default, so it is
 * required.
 */
@Serializable
public data class RelatedPersonCommunicationSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>?
    = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class)
      Extension>? = null,
  @Serializable(CodeableConceptSerializer::class)
  /**
   * The ISO-639-1 alpha 2 code in lower case for the language, optionally followed by a
   * hyphen and the ISO-3166-1 alpha 2 code for the region in upper case; e.g. "en" for English,
   * "en-AU" for Australian English.
   */
  public var language: CodeableConcept,
  /**
   * Indicates whether or not the person prefers this language (over other languages he masters
   * up a certain level).
   */
  public var preferred: Boolean? = null,
  public var _preferred: Element? = null,
) {
  /**
   * Absent extension lists become empty lists, and Boolean.of rejoins preferred with _preferred
   * into one model value.
   */
  public fun toModel(): RelatedPerson.Communication = RelatedPerson.Communication(
    id = id,
    extension = this.extension ?: listOf(),
    modifierExtension = this.modifierExtension ?: listOf(),
    language = language,
    preferred = dev.ohs.fhir.model.r4b.Boolean.of(this.preferred, this._preferred),
  )

  public companion object {
    // Splits preferred into its raw value and its element part for the separate _preferred key,
    // and turns empty extension lists into null so they round-trip as absent.
    public fun fromModel(model: RelatedPerson.Communication):
        RelatedPersonCommunicationSurrogate = RelatedPersonCommunicationSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      language = model.language,
      preferred = model.preferred?.value,
      _preferred = model.preferred?.toElement(),
    )
  }
}
