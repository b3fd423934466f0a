package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.UsageContext
import kotlinx.serialization.Serializable

/** The DeviceDefinition Chargeitem. */
@Serializable
internal data class DeviceDefinitionChargeItemSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,

  /** A code, that identifies the charge item. */
  var chargeItemCode: CodeableReference,

  /** Coefficient applicable to the billing code. */
  var count: Quantity,

  /** A specific time period in which this charge item applies. */
  var effectivePeriod: Period? = null,

  /** The context to which this charge item applies. */
  var useContext: List<UsageContext>? = null
) {
  /**
   * Absent lists become empty lists, so the model never holds null collections. chargeItemCode and
   * count have no defaults and must already be set.
   */
  fun toModel() =
    DeviceDefinition.ChargeItem(
      id,
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      chargeItemCode,
      count,
      effectivePeriod,
      useContext ?: emptyList()
    )

  companion object {
    // Empty lists become null, mirroring toModel, so an empty list and an absent field end up in
    // the same state; a round trip never keeps an explicit empty list.
    fun fromModel(model: DeviceDefinition.ChargeItem) =
      DeviceDefinitionChargeItemSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        chargeItemCode = model.chargeItemCode,
        count = model.count,
        effectivePeriod = model.effectivePeriod,
        useContext = model.useContext.ifEmpty { null }
      )
  }
}
