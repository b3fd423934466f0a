/*
 * Converts a payment reconciliation detail between the domain model and a flat serializable form
 * that matches the FHIR JSON layout. The date is the only primitive split into two fields,
 * following the FHIR rule that a primitive's value and its id/extensions travel under separate
 * keys, `date` and `_date`. `toModel` rebuilds the model after decoding, and `fromModel` builds
 * the surrogate before encoding, so a round trip passes through both.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.PaymentReconciliation
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Each constructor parameter maps to one JSON key. `type` is the only one without a default, so
 * decoding fails when that key is missing.
 */
@Serializable
public data class PaymentReconciliationDetailSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = IdentifierSerializer::class) var identifier: Identifier? = null,
    @Serializable(with = IdentifierSerializer::class) var predecessor: Identifier? = null,
    @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
    @Serializable(with = ReferenceSerializer::class) var request: Reference? = null,
    @Serializable(with = ReferenceSerializer::class) var submitter: Reference? = null,
    @Serializable(with = ReferenceSerializer::class) var response: Reference? = null,
    var date: String? = null,
    var _date: Element? = null,
    @Serializable(with = ReferenceSerializer::class) var responsible: Reference? = null,
    @Serializable(with = ReferenceSerializer::class) var payee: Reference? = null,
    @Serializable(with = MoneySerializer::class) var amount: Money? = null,
) {
  /**
   * Absent extension lists become empty lists, because the model holds non-null lists. The date
   * value is parsed with `FhirDate.fromString` and joined with `_date` by `Date.of`.
   */
  fun toModel(): PaymentReconciliation.Detail =
      PaymentReconciliation.Detail(
          id = id,
          extension = extension ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          identifier = identifier,
          predecessor = predecessor,
          type = type,
          request = request,
          submitter = submitter,
          response = response,
          date = Date.of(FhirDate.fromString(date), _date),
          responsible = responsible,
          payee = payee,
          amount = amount,
      )

  public companion object {
    // This mirrors `toModel`: empty lists are stored as null, so an empty list and an absent one
    // encode alike. A present date is split into its value's string form and its element part. A
    // null date leaves both fields null.
    public fun fromModel(model: PaymentReconciliation.Detail): PaymentReconciliationDetailSurrogate
        = PaymentReconciliationDetailSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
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
        amount = model.amount,
    )
  }
}
