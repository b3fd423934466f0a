/*
 * Converts a ValueSet compose include concept to and from a flat serializable form in which each
 * primitive field is split into a raw value and an underscore-prefixed Element. Serialization code
 * builds the model with toModel after decoding and builds the surrogate with fromModel before
 * encoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ValueSet
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ValueSetComposeIncludeConceptDesignationSerializer
import kotlinx.serialization.Serializable

/** Serialization surrogate for [ValueSet.Compose.Include.Concept]. */
@Serializable
internal data class ValueSetComposeIncludeConceptSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  /** Text to display for this code for this value set in this valueset */
  var display: String? = null,
  var _display: Element? = null,
  /** Additional representations for this concept */
  var designation:
    List<
      @Serializable(with = ValueSetComposeIncludeConceptDesignationSerializer::class)
      ValueSet.Compose.Include.Concept.Designation
    >? =
    null,
) {
  /**
   * Absent lists become empty lists. The !! makes code mandatory: if Code.of returns null, a
   * NullPointerException is thrown. Display is left nullable.
   */
  fun toModel(): ValueSet.Compose.Include.Concept =
    ValueSet.Compose.Include.Concept(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      code = Code.of(code, _code)!!,
      display = dev.ohs.fhir.model.r5.String.of(display, _display),
      designation = designation ?: emptyList(),
    )

  companion object {
    // Empty lists are stored as null through ifEmpty, and toModel maps them back. For example,
    // extension = [] becomes null here and emptyList() again in toModel. A null display yields
    // null for both display and _display.
    fun fromModel(model: ValueSet.Compose.Include.Concept): ValueSetComposeIncludeConceptSurrogate =
      ValueSetComposeIncludeConceptSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code.value,
        _code = model.code.toElement(),
        display = model.display?.value,
        _display = model.display?.toElement(),
        designation = model.designation.ifEmpty { null },
      )
  }
}
