/*
 * Flat, serializable form of a device version, in which the primitive value's raw string and its
 * element metadata sit in the separate fields value and _value. toModel rebuilds a Device.Version
 * from these fields, and the companion's fromModel splits one back apart. Nested extensions, the
 * type concept and the component identifier go through their own serializers.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Device
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import kotlinx.serialization.Serializable

/** The actual version of the device. */
@Serializable
public data class DeviceVersionSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodeableConceptSerializer::class) public var type: CodeableConcept? = null,
  @Serializable(IdentifierSerializer::class) public var component: Identifier? = null,
  public var value: kotlin.String? = null,
  public var _value: dev.ohs.fhir.model.r4b.Element? = null,
) {
  /**
   * Null extension lists become empty lists. value is required: it is rebuilt from value and
   * _value, and if String.of returns null the !! throws NullPointerException.
   */
  public fun toModel(): Device.Version =
    Device.Version(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      type = type,
      component = component,
      value = dev.ohs.fhir.model.r4b.String.of(value, _value)!!,
    )

  public companion object {
    // Empty extension lists become null, the reverse of toModel's defaulting, so a round trip
    // still yields empty lists. The model's value is split into its raw string and its element
    // part.
    public fun fromModel(model: Device.Version): DeviceVersionSurrogate =
      DeviceVersionSurrogate(
        id = model.id,
        extension = model.extension.takeUnless { list -> list.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { list -> list.isEmpty() },
        type = model.type,
        component = model.component,
        value = model.value.value,
        _value = model.value.toElement(),
      )
  }
}
