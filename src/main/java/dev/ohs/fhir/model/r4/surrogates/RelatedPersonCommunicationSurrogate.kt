/*
 * Converts a related person's communication entry between the model and its serializable
 * surrogate, splitting preferred into a raw Boolean and its Element companion.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.RelatedPerson
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * language is the only field with no default, so kotlinx.serialization rejects input that lacks it
 * with a missing-field error.
 */
@Serializable
internal data class RelatedPersonCommunicationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var language: CodeableConcept,
  var preferred: Boolean? = null,
  var _preferred: Element? = null,
) {
  /**
   * Missing extension lists become empty lists, and preferred is rebuilt from both of its halves
   * through Boolean.of.
   */
  fun toModel(): RelatedPerson.Communication =
    RelatedPerson.Communication(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      language = language,
      preferred = dev.ohs.fhir.model.r4.Boolean.of(preferred, _preferred),
    )

  companion object {
    // Empty extension lists are stored as null, which matches the null defaults that toModel turns
    // back into empty lists.
    fun fromModel(model: RelatedPerson.Communication): RelatedPersonCommunicationSurrogate =
      RelatedPersonCommunicationSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        language = model.language,
        preferred = model.preferred?.value,
        _preferred = model.preferred?.toElement(),
      )
  }
}
