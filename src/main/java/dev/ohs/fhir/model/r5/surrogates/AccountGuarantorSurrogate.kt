/*
 * Carries an Account.Guarantor between its model form and a flat shape that kotlinx.serialization
 * can encode, with per-field serializers for extensions, reference and period. fromModel flattens
 * a model into this surrogate, and toModel rebuilds the model from it. The onHold primitive
 * travels as a plain Boolean value plus a separate _onHold element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Account
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class AccountGuarantorSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class) var party: Reference,
  var onHold: Boolean? = null,
  var _onHold: Element? = null,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
) {
  /**
   * Null extension lists become empty lists, so a missing list and an empty list both yield an
   * empty model list. Boolean.of merges onHold and _onHold back into one model value.
   */
  fun toModel() =
    Account.Guarantor(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      party = party,
      onHold = dev.ohs.fhir.model.r5.Boolean.of(onHold, _onHold),
      period = period,
    )

  internal companion object {
    // Empty lists are stored as null, which toModel turns back into empty lists. A null onHold
    // leaves both onHold and _onHold null.
    fun fromModel(model: Account.Guarantor) =
      AccountGuarantorSurrogate(
        id = model.id,
        extension = model.extension.takeUnless { it.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
        party = model.party,
        onHold = model.onHold?.value,
        _onHold = model.onHold?.toElement(),
        period = model.period,
      )
  }
}
