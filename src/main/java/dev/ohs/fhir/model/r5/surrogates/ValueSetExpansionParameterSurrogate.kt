/*
 * Maps an expansion parameter to and from a serializable shape. Its name is split into a raw
 * string and a _name Element, and its value is handed to
 * ValueSetExpansionParameterValueSerializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ValueSet
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ValueSetExpansionParameterValueSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ValueSetExpansionParameterSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  @Serializable(with = ValueSetExpansionParameterValueSerializer::class) var value: ValueSet.Expansion.Parameter.Value? = null,
) {
  /**
   * Absent lists become empty lists. The name is required: when String.of returns null, the !!
   * throws NullPointerException.
   */
  fun toModel(): ValueSet.Expansion.Parameter =
    ValueSet.Expansion.Parameter(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      name = dev.ohs.fhir.model.r5.String.of(name, _name)!!,
      value = value,
    )

  companion object {
    // Empty lists are stored as null, which reverses orEmpty in toModel, so an empty list
    // round-trips as empty.
    fun fromModel(model: ValueSet.Expansion.Parameter): ValueSetExpansionParameterSurrogate =
      ValueSetExpansionParameterSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        name = model.name.value,
        _name = model.name.toElement(),
        value = model.value,
      )
  }
}
