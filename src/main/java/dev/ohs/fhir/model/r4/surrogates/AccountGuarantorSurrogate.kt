/*
 * Gives Account.Guarantor a flat shape for kotlinx serialization. fromModel produces this shape
 * before encoding, and toModel rebuilds the model after decoding. The primitive onHold is held as
 * two fields, the plain Boolean and an _onHold Element, and empty extension lists are stored as
 * null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Account
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * party has no default, so decoding fails when it is missing from the input; every other field may
 * be absent.
 */
@Serializable
internal data class AccountGuarantorSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var party: Reference,
  var onHold: Boolean? = null,
  var _onHold: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var period: Period? = null,
) {
  fun toModel(): Account.Guarantor =
    Account.Guarantor(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      party = party,
      onHold = dev.ohs.fhir.model.r4.Boolean.of(onHold, _onHold),
      period = period,
    )

  companion object {
    // Empty lists become null here, and orEmpty in toModel turns null back into an empty list, so
    // empty extension lists survive the round trip.
    fun fromModel(model: Account.Guarantor): AccountGuarantorSurrogate =
      AccountGuarantorSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        party = model.party,
        onHold = model.onHold?.value,
        _onHold = model.onHold?.toElement(),
        period = model.period,
      )
  }
}
