/*
 * Converts between the Account.Guarantor model and a flat serializable form. fromModel splits
 * onHold into a raw value and an Element for its other data, and turns empty lists into null.
 * toModel reverses this by restoring empty lists and rejoining onHold through Boolean.of.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Account
import dev.ohs.fhir.model.r4b.Boolean
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class AccountGuarantorSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class) var party: Reference,
  var onHold: kotlin.Boolean? = null,
  var _onHold: Element? = null,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
) {
  /**
   * Null extension lists become empty lists. Party has no default, so input without it cannot be
   * decoded into a surrogate at all.
   */
  fun toModel(): Account.Guarantor =
    Account.Guarantor(
      id, extension ?: emptyList(), modifierExtension ?: emptyList(), party,
      Boolean.of(onHold, _onHold), period,
    )

  companion object {
    // When onHold is null, both onHold and _onHold stay null. Otherwise its value and its element
    // part are stored separately.
    fun fromModel(model: Account.Guarantor): AccountGuarantorSurrogate = with(model) {
      AccountGuarantorSurrogate(
        id,
        extension.ifEmpty { null },
        modifierExtension.ifEmpty { null },
        party,
        onHold?.value,
        onHold?.toElement(),
        period,
      )
    }
  }
}
