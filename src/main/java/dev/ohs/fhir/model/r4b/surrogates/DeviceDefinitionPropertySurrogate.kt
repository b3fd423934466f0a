/*
 * Converts DeviceDefinition.Property to and from a serializable form whose lists are nullable.
 * type is the one member that toModel requires, and the quantity and code value lists pass through
 * as model objects.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DeviceDefinition
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Quantity
import kotlinx.serialization.Serializable

@Serializable
data class DeviceDefinitionPropertySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: CodeableConcept? = null,
  var valueQuantity: List<Quantity>? = null,
  var valueCode: List<CodeableConcept>? = null,
) {
  /**
   * type!! throws a NullPointerException when the input has no type. Each absent list becomes an
   * empty list, so the model built here never holds a null list.
   */
  fun toModel(): DeviceDefinition.Property = DeviceDefinition.Property(
    id = this@DeviceDefinitionPropertySurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    type = type!!,
    valueQuantity = valueQuantity.orEmpty(),
    valueCode = valueCode.orEmpty(),
  )

  companion object {
    // Empty lists become null, the state that toModel maps back to an empty list, so an empty list
    // and an absent one convert alike.
    fun fromModel(model: DeviceDefinition.Property): DeviceDefinitionPropertySurrogate = DeviceDefinitionPropertySurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      type = model.type,
      valueQuantity = model.valueQuantity.ifEmpty { null },
      valueCode = model.valueCode.ifEmpty { null },
    )
  }
}
