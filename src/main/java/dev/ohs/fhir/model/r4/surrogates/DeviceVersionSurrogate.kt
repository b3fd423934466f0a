/*
 * Maps a device version entry to and from a serializable form in which the primitive `value` is
 * split into its text and a separate `_value` Element, following the FHIR JSON underscore
 * convention for a primitive's id and extensions. fromModel turns empty extension lists into null,
 * and toModel turns null back into empty lists, so an absent list and an empty list come out the
 * same either way.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Device
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceVersionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,
  @Serializable(with = IdentifierSerializer::class)
  var component: Identifier? = null,
  var `value`: String? = null,
  var _value: Element? = null,
) {
  /**
   * The r4 String is written fully qualified because the bare name String means kotlin.String
   * here, the type the properties use. The `!!` makes toModel throw NullPointerException if
   * String.of returns null for the value and element pair.
   */
  fun toModel(): Device.Version =
    Device.Version(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      component = component,
      `value` = dev.ohs.fhir.model.r4.String.of(`value`, _value)!!,
    )

  companion object {
    fun fromModel(model: Device.Version): DeviceVersionSurrogate =
      DeviceVersionSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type,
        component = model.component,
        `value` = model.`value`.value,
        _value = model.`value`.toElement(),
      )
  }
}
