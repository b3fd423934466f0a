/*
 * Converts between the ClaimResponse.Payment model and a flat form that kotlinx.serialization can
 * encode and decode. toModel rebuilds the model from decoded data, and fromModel builds this form
 * from the model before encoding. The two directions reverse each other's handling of empty lists
 * and of the date, which is carried as a string plus a separate element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ClaimResponse
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import kotlinx.serialization.Serializable

/**
 * Property names are the serialized names. type and amount have no default, so decoding fails when
 * either is absent.
 */
@Serializable
internal data class ClaimResponsePaymentSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var type: CodeableConcept,
  @Serializable(with = MoneySerializer::class)
  public var adjustment: Money? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var adjustmentReason: CodeableConcept? = null,
  public var date: String? = null,
  public var _date: Element? = null,
  @Serializable(with = MoneySerializer::class)
  public var amount: Money,
  @Serializable(with = IdentifierSerializer::class)
  public var identifier: Identifier? = null
) {
  /**
   * Absent extension lists become empty lists, so the model never holds null lists. The date is
   * rebuilt from both the string and its companion _date element.
   */
  public fun toModel(): ClaimResponse.Payment =
    ClaimResponse.Payment(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      type = type,
      adjustment = adjustment,
      adjustmentReason = adjustmentReason,
      date = Date.of(FhirDate.fromString(date), _date),
      amount = amount,
      identifier = identifier
    )

  public companion object {
    // Empty lists are stored as null, so an empty list and a missing list convert back to the same
    // empty model value. The date is split into its value text and its element part, and both are
    // null when the model has no date.
    public fun fromModel(model: ClaimResponse.Payment): ClaimResponsePaymentSurrogate =
      with(model) {
        ClaimResponsePaymentSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          type = type,
          adjustment = adjustment,
          adjustmentReason = adjustmentReason,
          date = date?.value?.toString(),
          _date = date?.toElement(),
          amount = amount,
          identifier = identifier
        )
      }
  }
}
