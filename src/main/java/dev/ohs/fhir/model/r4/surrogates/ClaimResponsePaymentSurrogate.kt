/*
 * Converts a claim response payment between its model class and a flat, serializable form whose
 * complex fields each use a named serializer. Decoding fills this surrogate and then calls
 * toModel. Encoding calls fromModel and then serializes the result.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ClaimResponse
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import kotlinx.serialization.Serializable

/**
 * type and amount have no default, so input missing either one cannot be decoded. The payment date
 * is stored as a string value in date, with its element data kept apart in _date.
 */
@Serializable
internal data class ClaimResponsePaymentSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  @Serializable(with = MoneySerializer::class) var adjustment: Money? = null,
  @Serializable(with = CodeableConceptSerializer::class) var adjustmentReason: CodeableConcept? = null,
  var date: String? = null,
  var _date: Element? = null,
  @Serializable(with = MoneySerializer::class) var amount: Money,
  @Serializable(with = IdentifierSerializer::class) var identifier: Identifier? = null,
) {
  /**
   * Null extension lists become empty lists here, so the model never holds null lists. The date
   * string and _date are joined back into one Date through FhirDate.fromString and Date.of.
   */
  fun toModel() =
    ClaimResponse.Payment(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      adjustment = adjustment,
      adjustmentReason = adjustmentReason,
      date = Date.of(value = FhirDate.fromString(date), element = _date),
      amount = amount,
      identifier = identifier,
    )

  companion object {
    // Empty extension lists are stored as null, the reverse of toModel. A null model date leaves
    // both date and _date null.
    fun fromModel(model: ClaimResponse.Payment) =
      ClaimResponsePaymentSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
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
