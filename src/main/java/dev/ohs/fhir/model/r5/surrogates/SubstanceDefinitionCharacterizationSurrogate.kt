/*
 * Converts a substance definition characterization between its serialized form and its model
 * class. The surrogate keeps flat nullable fields and splits the markdown description into a value
 * string and a separate `_description` element. `toModel` merges those two back together and turns
 * null lists into empty ones. `fromModel` does the reverse.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.SubstanceDefinition
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SubstanceDefinitionCharacterizationSurrogate(
  var id: String? = null,

  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,

  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,

  @Serializable(CodeableConceptSerializer::class)
  var technique: CodeableConcept? = null,

  @Serializable(CodeableConceptSerializer::class)
  var form: CodeableConcept? = null,

  var description: String? = null,

  var _description: Element? = null,

  var file: List<@Serializable(AttachmentSerializer::class) Attachment>? = null
) {
  /**
   * Null lists become empty lists, and `description` plus `_description` are recombined into a
   * single Markdown through `Markdown.of`.
   */
  fun toModel(): SubstanceDefinition.Characterization =
    SubstanceDefinition.Characterization(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      technique,
      form,
      Markdown.of(description, _description),
      file.orEmpty()
    )

  companion object {
    // Empty model lists become null, so an empty list and an absent one end up as the same
    // surrogate field.
    fun fromModel(
      model: SubstanceDefinition.Characterization
    ): SubstanceDefinitionCharacterizationSurrogate =
      with(model) {
        SubstanceDefinitionCharacterizationSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          technique = technique,
          form = form,
          description = description?.value,
          _description = description?.toElement(),
          file = file.ifEmpty { null }
        )
      }
  }
}
