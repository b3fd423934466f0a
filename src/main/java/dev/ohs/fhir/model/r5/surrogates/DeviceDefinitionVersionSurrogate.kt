/*
 * Converts a DeviceDefinition.Version model to and from a flat serializable form. toModel rebuilds
 * the model, and the companion's fromModel flattens it. The version's string value travels as two
 * fields: the raw text in value and its extra element data in _value.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import kotlinx.serialization.Serializable

/**
 * Each nullable field defaults to null, so a serialized form that lacks a field still decodes.
 */
@Serializable
public data class DeviceDefinitionVersionSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) public var type: CodeableConcept? = null,
  @Serializable(with = IdentifierSerializer::class) public var component: Identifier? = null,
  public var value: String? = null,
  public var _value: Element? = null,
) {
  /**
   * Null lists become empty lists. String.of recombines value and _value, and the !! throws if
   * String.of yields null.
   */
  public fun toModel(): DeviceDefinition.Version =
    DeviceDefinition.Version(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      component = component,
      value = dev.ohs.fhir.model.r5.String.of(value, _value)!!,
    )

  public companion object {
    // Empty lists map to null, and the model's value is split into its raw text and the Element
    // from toElement.
    public fun fromModel(model: DeviceDefinition.Version): DeviceDefinitionVersionSurrogate =
      DeviceDefinitionVersionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        component = model.component,
        value = model.value.value,
        _value = model.value.toElement(),
      )
  }
}
