/*
 * Holds a flat, serializable form of ClaimResponse.Payment and converts it to and from the model.
 * A payment date is split into two fields: a string for the value, and an Element in _date for the
 * date's element data. toModel joins them again through Date.of. Extension lists that are empty in
 * the model become null here, and null lists become empty lists in the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ClaimResponse
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Money
import kotlinx.serialization.Serializable

/**
 * type and amount have no defaults, so decoding input that lacks either fails. Every other field
 * defaults to null and may be absent.
 */
@Serializable
public data class ClaimResponsePaymentSurrogate(
  public var id: String? = null,
  public var extension:
      List<@Serializable(with = dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer::class) Extension>? =
      null,
  public var modifierExtension:
      List<@Serializable(with = dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer::class) Extension>? =
      null,
  @Serializable(with = dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer::class)
  public var type: CodeableConcept,
  @Serializable(with = dev.ohs.fhir.model.r4b.serializers.MoneySerializer::class)
  public var adjustment: Money? = null,
  @Serializable(with =
      dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer::class)
  public var adjustmentReason: CodeableConcept? = null,
  public var date: String? = null,
  public var _date: Element? = null,
  @Serializable(with = dev.ohs.fhir.model.r4b.serializers.MoneySerializer::class)
  public var amount: Money,
  @Serializable(with = dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer::class)
  public var identifier: Identifier? = null,
) {
  /**
   * Parses the date string with FhirDate.fromString and passes the result to Date.of together with
   * _date.
   */
  public fun toModel(): ClaimResponse.Payment = ClaimResponse.Payment(
      id = this.id,
      extension = this.extension ?: listOf(),
      modifierExtension = this.modifierExtension ?: listOf(),
      type = this.type,
      adjustment = this.adjustment,
      adjustmentReason = this.adjustmentReason,
      date = Date.of(FhirDate.fromString(date), _date),
      amount = this.amount,
      identifier = this.identifier,
    )

  public companion object {
    // An empty list maps to null, and toModel turns null back into an empty list. For example,
    // extension [] becomes null here and [] again after toModel. When model.date is null, both
    // date and _date are null.
    public fun fromModel(model: ClaimResponse.Payment): ClaimResponsePaymentSurrogate =
        ClaimResponsePaymentSurrogate(
          id = model.id,
          extension = model.extension.takeIf { it.isNotEmpty() },
          modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
          type = model.type,
          adjustment = model.adjustment,
          adjustmentReason = model.adjustmentReason,
          date = model.date?.value?.toString(),
          _date = model.date?.toElement(),
          amount = model.amount,
          identifier = model.identifier,
        )
  }
}
