/*
 * Mirrors Device.Property as a kotlinx-serializable class: decoding fills the surrogate and
 * toModel builds the model, while fromModel goes the other way before encoding. The two shapes
 * differ only in the extension lists, which are nullable here and non-null in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Device
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.DevicePropertyValueSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class DevicePropertySurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var type: CodeableConcept,
  @Serializable(with = DevicePropertyValueSerializer::class)
  public var value: Device.Property.Value,
) {
  /**
   * Absent extension lists become empty lists, while id, type and value pass through unchanged.
   */
  public fun toModel(): Device.Property =
    Device.Property(
      id = this@DevicePropertySurrogate.id,
      extension = this@DevicePropertySurrogate.extension.orEmpty(),
      modifierExtension = this@DevicePropertySurrogate.modifierExtension.orEmpty(),
      type = this@DevicePropertySurrogate.type,
      value = this@DevicePropertySurrogate.value,
    )

  public companion object {
    // Empty lists become null, so a property with no extensions holds null here and comes back as
    // empty lists from toModel.
    public fun fromModel(`model`: Device.Property): DevicePropertySurrogate =
      DevicePropertySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        value = model.value,
      )
  }
}
