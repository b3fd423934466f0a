/*
 * Converts between Evidence.Statistic.ModelCharacteristic and a serializable surrogate that
 * mirrors its fields. toModel and fromModel are inverses, except that null and empty lists are
 * treated as the same value.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Evidence
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Quantity
import kotlinx.serialization.Serializable

/**
 * Only code has no default, so decoding needs it; every other property may be absent.
 */
@Serializable
internal data class EvidenceStatisticModelCharacteristicSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: CodeableConcept,
  var value: Quantity? = null,
  var variable: List<Evidence.Statistic.ModelCharacteristic.Variable>? = null,
  var attributeEstimate: List<Evidence.Statistic.AttributeEstimate>? = null,
) {
  /**
   * Absent lists become empty lists because the model's list fields are non-nullable.
   */
  fun toModel() = Evidence.Statistic.ModelCharacteristic(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    code = code,
    value = value,
    variable = variable.orEmpty(),
    attributeEstimate = attributeEstimate.orEmpty(),
  )

  companion object {
    // Empty lists become null, so a model with no extensions returns an empty list after toModel.
    fun fromModel(model: Evidence.Statistic.ModelCharacteristic) = EvidenceStatisticModelCharacteristicSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      code = model.code,
      value = model.value,
      variable = model.variable.ifEmpty { null },
      attributeEstimate = model.attributeEstimate.ifEmpty { null },
    )
  }
}
