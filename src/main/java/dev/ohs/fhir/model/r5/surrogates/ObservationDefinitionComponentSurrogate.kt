/*
 * Converts an ObservationDefinition.Component to and from a flat serializable form and back.
 * fromModel turns empty lists into null and splits each permitted data type into a code string and
 * an Element in two parallel lists. toModel turns null lists back into empty ones and re-pairs the
 * two lists by position.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ObservationDefinition
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ObservationDefinitionQualifiedValueSerializer
import kotlinx.serialization.Serializable

/**
 * Only code has no default, so it must be present when decoding; every other field may be absent.
 */
@Serializable
public data class ObservationDefinitionComponentSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodeableConceptSerializer::class) var code: CodeableConcept,
  var permittedDataType: List<String?>? = null,
  var _permittedDataType: List<Element?>? = null,
  var permittedUnit: List<@Serializable(CodingSerializer::class) Coding>? = null,
  var qualifiedValue:
    List<
      @Serializable(ObservationDefinitionQualifiedValueSerializer::class)
      ObservationDefinition.QualifiedValue
    >? =
    null,
) {
  /**
   * For example, permittedDataType ["Quantity", null] with _permittedDataType absent gives two
   * nulls for padding, so two Enumerations result, the second with neither value nor element. When
   * both lists are present, zip keeps only as many pairs as the shorter list has.
   */
  public fun toModel(): ObservationDefinition.Component =
    ObservationDefinition.Component(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      code = code,
      permittedDataType =
        if (permittedDataType != null || _permittedDataType != null) {
          // Pairs each code with its element, padding the missing side with nulls
          (permittedDataType ?: List(_permittedDataType!!.size) { null })
            .zip(_permittedDataType ?: List(permittedDataType!!.size) { null })
            .map { (value, element) ->
              Enumeration.of(
                value?.let { ObservationDefinition.ObservationDataType.fromCode(it) },
                element,
              )
            }
            .toList()
        } else {
          // Neither list was present, so the component has no permitted data types.
          emptyList()
        },
      permittedUnit = permittedUnit ?: emptyList(),
      qualifiedValue = qualifiedValue ?: emptyList(),
    )

  public companion object {
    // A list is dropped only when every entry is null. Null Element slots inside a kept list are
    // filled with an empty Element, so positions still line up with the codes; for instance, two
    // entries where only the second has an element give [Element(), element].
    public fun fromModel(model: ObservationDefinition.Component): ObservationDefinitionComponentSurrogate =
      ObservationDefinitionComponentSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        permittedDataType =
          model.permittedDataType
            .map { it.value?.code }
            .toList()
            .takeUnless { codes -> codes.all { it == null } },
        _permittedDataType =
          model.permittedDataType
            .map { it.toElement() }
            .takeUnless { elements -> elements.all { it == null } }
            ?.map { it ?: Element() }
            ?.toList(),
        permittedUnit = model.permittedUnit.ifEmpty { null },
        qualifiedValue = model.qualifiedValue.ifEmpty { null },
      )
  }
}
