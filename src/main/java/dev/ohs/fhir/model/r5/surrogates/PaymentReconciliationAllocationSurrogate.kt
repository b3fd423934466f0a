/*
 * Converts one allocation of a PaymentReconciliation between its serialized surrogate and the
 * model. Every property is optional, so any subset decodes and toModel forces no value. Lists are
 * null in the surrogate when empty and empty in the model when absent. date travels as a string
 * plus an _date Element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.PaymentReconciliation
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import dev.ohs.fhir.model.r5.serializers.PaymentReconciliationAllocationTargetItemSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * targetItem keeps the model's own PaymentReconciliation.Allocation.TargetItem type and is read
 * and written whole by its own serializer, not split into per-type fields here.
 */
@Serializable
internal data class PaymentReconciliationAllocationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = IdentifierSerializer::class) var identifier: Identifier? = null,
  @Serializable(with = IdentifierSerializer::class) var predecessor: Identifier? = null,
  @Serializable(with = ReferenceSerializer::class) var target: Reference? = null,
  @Serializable(with = PaymentReconciliationAllocationTargetItemSerializer::class) var targetItem: PaymentReconciliation.Allocation.TargetItem? = null,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var account: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var submitter: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var response: Reference? = null,
  var date: String? = null,
  var _date: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var responsible: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var payee: Reference? = null,
  @Serializable(with = MoneySerializer::class) var amount: Money? = null,
) {
  /**
   * Apart from the lists, date is the only property converted: its text goes through
   * FhirDate.fromString and is joined with _date by Date.of. Every other property passes through
   * as it is.
   */
  fun toModel(): PaymentReconciliation.Allocation =
    PaymentReconciliation.Allocation(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier,
      predecessor = predecessor,
      target = target,
      targetItem = targetItem,
      encounter = encounter,
      account = account,
      type = type,
      submitter = submitter,
      response = response,
      date = Date.of(FhirDate.fromString(date), _date),
      responsible = responsible,
      payee = payee,
      amount = amount,
    )

  companion object {
    // date is written with toString and its Element with toElement, both null when the model has
    // no date. Empty extension and modifierExtension lists are stored as null, and toModel turns
    // them back into empty lists.
    fun fromModel(model: PaymentReconciliation.Allocation): PaymentReconciliationAllocationSurrogate =
      PaymentReconciliationAllocationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        identifier = model.identifier,
        predecessor = model.predecessor,
        target = model.target,
        targetItem = model.targetItem,
        encounter = model.encounter,
        account = model.account,
        type = model.type,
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
