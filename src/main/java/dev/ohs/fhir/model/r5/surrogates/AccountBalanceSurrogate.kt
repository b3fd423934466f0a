/*
 * Converts an account balance entry between its model form and a flat serializable form, in both
 * directions. toModel and fromModel mirror each other. Empty extension lists are stored as null.
 * The primitive estimate flag is split into a plain value and a separate _estimate Element, which
 * are joined again on the way back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Account
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import kotlinx.serialization.Serializable

/**
 * Only amount lacks a default, so decoding fails when amount is absent, while every other field
 * may be missing.
 */
@Serializable
internal data class AccountBalanceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var aggregate: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var term: CodeableConcept? = null,
  var estimate: Boolean? = null,
  var _estimate: Element? = null,
  @Serializable(with = MoneySerializer::class) var amount: Money
) {
  /**
   * Null extension lists become empty lists, and estimate is rebuilt from both its value and its
   * _estimate element.
   */
  fun toModel() =
    Account.Balance(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      aggregate = aggregate,
      term = term,
      estimate = dev.ohs.fhir.model.r5.Boolean.of(estimate, _estimate),
      amount = amount
    )
  companion object {
    // A null model estimate leaves both estimate and _estimate null, and empty extension lists
    // become null.
    fun fromModel(model: Account.Balance): AccountBalanceSurrogate {
      return AccountBalanceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        aggregate = model.aggregate,
        term = model.term,
        estimate = model.estimate?.value,
        _estimate = model.estimate?.toElement(),
        amount = model.amount
      )
    }
  }
}
