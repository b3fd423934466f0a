/*
 * Holds RelatedPerson.Communication in a flat serializable form in which the preferred flag is
 * split into a plain value and its Element metadata (_preferred). toModel builds the model from
 * this form and fromModel builds this form from the model, converting between absent and empty
 * extension lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.RelatedPerson
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class RelatedPersonCommunicationSurrogate(
  var id: String? = null,
  var extension: List<
      @Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  var modifierExtension: List<
      @Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  @Serializable(with = CodeableConceptSerializer::class) var language: CodeableConcept,
  var preferred: Boolean? = null,
  var _preferred: Element? = null,
) {
  /**
   * A null extension or modifierExtension list becomes an empty list, and preferred is rebuilt
   * from both its value and its _preferred Element.
   */
  public fun toModel(): RelatedPerson.Communication = RelatedPerson.Communication(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    language = language,
    preferred = dev.ohs.fhir.model.r5.Boolean.of(preferred, _preferred),
  )

  public companion object {
    // Empty lists are stored as null, and a null preferred leaves both preferred and _preferred
    // null; toModel turns those null lists back into empty ones.
    public fun fromModel(model: RelatedPerson.Communication): RelatedPersonCommunicationSurrogate =
        RelatedPersonCommunicationSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      language = model.language,
      preferred = model.preferred?.value,
      _preferred = model.preferred?.toElement(),
    )
  }
}
