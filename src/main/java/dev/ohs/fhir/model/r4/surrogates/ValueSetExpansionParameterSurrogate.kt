/*
 * Flat serializable form of a value set expansion parameter, converted to and from the model
 * class. toModel turns absent extension lists into empty ones and rebuilds name from the plain
 * string and its _name element; fromModel reverses this, writing empty lists as null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.ValueSet
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ValueSetExpansionParameterValueSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ValueSetExpansionParameterSurrogate(
  public var id: kotlin.String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var name: kotlin.String? = null,
  public var _name: Element? = null,
  @Serializable(with = ValueSetExpansionParameterValueSerializer::class)
  public var value: ValueSet.Expansion.Parameter.Value? = null,
) {
  /**
   * The !! throws NullPointerException whenever String.of returns null for this name and _name
   * pair.
   */
  public fun toModel(): ValueSet.Expansion.Parameter = ValueSet.Expansion.Parameter(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    name = dev.ohs.fhir.model.r4.String.of(name, _name)!!,
    value = value,
  )

  public companion object {
    // Empty lists become null so they match the constructor defaults, which kotlinx serialization
    // omits unless defaults are encoded.
    public fun fromModel(model: ValueSet.Expansion.Parameter):
        ValueSetExpansionParameterSurrogate = ValueSetExpansionParameterSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty{null},
      modifierExtension = model.modifierExtension.ifEmpty{null},
      name = model.name.value,
      _name = model.name.toElement(),
      value = model.value,
    )
  }
}
