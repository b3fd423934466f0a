/*
 * Converts between the PaymentReconciliation.Detail model and a flat, kotlinx-serializable form of
 * it. fromModel flattens the model: empty extension lists become null, and the date is split into
 * a string value and a separate _date Element. toModel reverses this: it turns null lists back
 * into empty ones and rebuilds the date from both parts.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.PaymentReconciliation
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

/**
 * type is the only constructor parameter without a default, so it is required when decoding and
 * input lacking it fails.
 */
@Serializable
data class PaymentReconciliationDetailSurrogate(
    var id: kotlin.String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var identifier: Identifier? = null,
    var predecessor: Identifier? = null,
    var type: CodeableConcept,
    var request: Reference? = null,
    var submitter: Reference? = null,
    var response: Reference? = null,
    var date: kotlin.String? = null,
    var _date: Element? = null,
    var responsible: Reference? = null,
    var payee: Reference? = null,
    var amount: Money? = null
) {
  /**
   * Rebuilds the model with orEmpty, so absent extension lists arrive as empty lists and never as
   * null. The date string is parsed by FhirDate.fromString and recombined with _date through
   * Date.of.
   */
  fun toModel(): PaymentReconciliation.Detail =
      PaymentReconciliation.Detail(
          id = id,
          extension = extension.orEmpty(),
          modifierExtension = modifierExtension.orEmpty(),
          identifier = identifier,
          predecessor = predecessor,
          type = type,
          request = request,
          submitter = submitter,
          response = response,
          date =
              Date.of(FhirDate.fromString(date), _date),
          responsible = responsible,
          payee = payee,
          amount = amount
      )

  companion object {
    // Empty lists map to null, the inverse of orEmpty in toModel, so an empty list comes back
    // empty. A null model date leaves both date and _date null.
    fun fromModel(model: PaymentReconciliation.Detail): PaymentReconciliationDetailSurrogate =
        PaymentReconciliationDetailSurrogate(
            id = model.id,
            extension = if (model.extension.isNotEmpty()) model.extension else null,
            modifierExtension = if (model.modifierExtension.isNotEmpty()) model.modifierExtension
            else null,
            identifier = model.identifier,
            predecessor = model.predecessor,
            type = model.type,
            request = model.request,
            submitter = model.submitter,
            response = model.response,
            date = model.date?.value?.toString(),
            _date = model.date?.toElement(),
            responsible = model.responsible,
            payee = model.payee,
            amount = model.amount
        )
  }
}
