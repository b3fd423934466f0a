/*
 * Converts a Device.Version to and from a flat shape that kotlinx.serialization can encode. Each
 * primitive is split into a raw string field and an underscore-prefixed Element field built by
 * toElement. fromModel builds that shape from the model, and toModel rebuilds the model from it.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Device
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceVersionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
  var component: @Serializable(with = IdentifierSerializer::class) Identifier? = null,
  var installDate: String? = null,
  var _installDate: Element? = null,
  var value: String? = null,
  var _value: Element? = null,
) {

  companion object {

    /**
     * Empty extension lists are stored as null, and toModel turns null back into an empty list, so
     * both forms come back empty. A missing installDate leaves both of its fields null. value is
     * read without a null check.
     */
    fun fromModel(model: Device.Version): DeviceVersionSurrogate = DeviceVersionSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      type = model.type,
      component = model.component,
      installDate = model.installDate?.value?.toString(),
      _installDate = model.installDate?.toElement(),
      value = model.value.value,
      _value = model.value.toElement(),
    )
  }

  /**
   * installDate is rebuilt from its string and Element through FhirDateTime.fromString and
   * DateTime.of. The !! throws a NullPointerException whenever String.of returns null for value.
   */
  fun toModel(): Device.Version = Device.Version(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      component = component,
      installDate = DateTime.of(FhirDateTime.fromString(installDate), _installDate),
      value = dev.ohs.fhir.model.r5.String.of(value, _value)!!,
    )
}
