/*
 * Flat serializable form of a research study label that converts to and from the model: toModel
 * turns missing extension lists into empty ones and joins value with _value, while fromModel
 * splits them apart again and stores empty lists as null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ResearchStudy
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ResearchStudyLabelSurrogate(
  public var id: String? = null,
  public var `extension`: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  @Serializable(with = CodeableConceptSerializer::class) public var type: CodeableConcept? = null,
  public var `value`: String? = null,
  public var _value: Element? = null,
) {
  public fun toModel(): ResearchStudy.Label = ResearchStudy.Label(
      id = id,
      `extension` = `extension` ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      value = dev.ohs.fhir.model.r5.String.of(value,
          _value))

  public companion object {
    public fun fromModel(model: ResearchStudy.Label): ResearchStudyLabelSurrogate {
      val id = model.id
      // ifEmpty turns an empty list into null, so an empty list and an absent one look the same
      // here, and toModel turns both back into an empty list.
      val `extension` = model.`extension`.ifEmpty { null }
      val modifierExtension = model.modifierExtension.ifEmpty { null }
      val type = model.type
      // The model's string primitive is split into its text (value) and its element data from
      // toElement (_value), and a null model value leaves both null.
      val `value` = model.value?.value
      val _value = model.value?.toElement()
      return ResearchStudyLabelSurrogate(
          id = id,
          `extension` = `extension`,
          modifierExtension = modifierExtension,
          type = type,
          `value` = `value`,
          _value = _value)
    }
  }
}
