/*
 * Converts an explanation-of-benefit item detail between its domain model and a flat serializable
 * form that follows the FHIR JSON layout, where each primitive value sits beside an
 * underscore-prefixed Element that carries that value's id and extensions. toModel merges each
 * value with its Element and turns absent lists into empty lists. fromModel splits them apart
 * again and turns empty lists into null. A model passed through fromModel and then toModel should
 * keep its list contents.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only productOrService must be supplied; every other property defaults to null. Some fields are
 * bound to project serializers for CodeableConcept, Quantity, Money and Double.
 */
@Serializable
internal data class ExplanationOfBenefitItemDetailSurrogate(
  @SerialName(value = "id")
  var id: String? = null,

  @SerialName(value = "extension")
  var extension: List<Extension>? = null,

  @SerialName(value = "modifierExtension")
  var modifierExtension: List<Extension>? = null,

  @SerialName(value = "sequence")
  var sequence: Int? = null,

  @SerialName(value = "_sequence")
  var _sequence: Element? = null,

  @SerialName(value = "revenue")
  var revenue: CodeableConcept? = null,

  @SerialName(value = "category")
  var category: CodeableConcept? = null,

  @Serializable(with = CodeableConceptSerializer::class)
  @SerialName(value = "productOrService")
  var productOrService: CodeableConcept,

  @SerialName(value = "modifier")
  var modifier: List<CodeableConcept>? = null,

  @SerialName(value = "programCode")
  var programCode: List<CodeableConcept>? = null,

  @Serializable(with = QuantitySerializer::class)
  @SerialName(value = "quantity")
  var quantity: Quantity? = null,

  @Serializable(with = MoneySerializer::class)
  @SerialName(value = "unitPrice")
  var unitPrice: Money? = null,

  @Serializable(with = DoubleSerializer::class)
  @SerialName(value = "factor")
  var factor: Double? = null,

  @SerialName(value = "_factor")
  var _factor: Element? = null,

  @Serializable(with = MoneySerializer::class)
  @SerialName(value = "net")
  var net: Money? = null,

  @SerialName(value = "udi")
  var udi: List<Reference>? = null,

  @SerialName(value = "noteNumber")
  var noteNumber: List<Int?>? = null,

  @SerialName(value = "_noteNumber")
  var _noteNumber: List<Element?>? = null,

  @SerialName(value = "adjudication")
  var adjudication: List<ExplanationOfBenefit.Item.Adjudication>? = null,

  @SerialName(value = "subDetail")
  var subDetail: List<ExplanationOfBenefit.Item.Detail.SubDetail>? = null
) {
  // The !! on sequence throws if PositiveInt.of returns null. For noteNumber, when only one of the
  // two lists is present, the other is padded with nulls to the same length. For example,
  // noteNumber [1, 2] with no _noteNumber gives the pairs (1, null) and (2, null). When both lists
  // are present, zip stops at the shorter one. Each pair also goes through !!, so an entry that
  // yields null from PositiveInt.of throws.
  fun toModel(): ExplanationOfBenefit.Item.Detail = ExplanationOfBenefit.Item.Detail(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    sequence = PositiveInt.of(value = sequence, element = _sequence)!!,
    revenue = revenue,
    category = category,
    productOrService = productOrService,
    modifier = modifier ?: listOf(),
    programCode = programCode ?: listOf(),
    quantity = quantity,
    unitPrice = unitPrice,
    factor = Decimal.of(value = factor, element = _factor),
    net = net,
    udi = udi ?: listOf(),
    noteNumber = if (noteNumber == null && _noteNumber == null) listOf() else {
          // Pair each value with its element, padding a missing side with nulls
          (noteNumber ?: MutableList(_noteNumber!!.size) { null })
            .zip(_noteNumber ?: MutableList(noteNumber!!.size) { null })
            .map { (value, element) -> PositiveInt.of(value = value, element = element)!! }
            .toList()
        },
    adjudication = adjudication ?: listOf(),
    subDetail = subDetail ?: listOf(),
  )

   // Holds the factory that builds a surrogate straight from a model.
   companion object {
    // The sequence value and its Element are always both written. The factor is turned into a
    // string and parsed into a Double, so it keeps only double precision. The noteNumber value
    // list is kept only if some value is non-null, and the element list only if some element is
    // non-null. Null gaps in the element list are then filled with an empty Element() so that
    // positions still line up with the values. For example, the elements [null, E] become
    // [Element(), E].
    fun fromModel(model: ExplanationOfBenefit.Item.Detail): ExplanationOfBenefitItemDetailSurrogate
        = ExplanationOfBenefitItemDetailSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      sequence = model.sequence.value,
      _sequence = model.sequence.toElement(),
      revenue = model.revenue,
      category = model.category,
      productOrService = model.productOrService,
      modifier = model.modifier.takeIf { it.isNotEmpty() },
      programCode = model.programCode.takeIf { it.isNotEmpty() },
      quantity = model.quantity,
      unitPrice = model.unitPrice,
      factor = model.factor?.value?.toString()?.toDouble(),
      _factor = model.factor?.toElement(),
      net = model.net,
      udi = model.udi.takeIf { it.isNotEmpty() },
      noteNumber = model.noteNumber.map { it.value }.toList().takeIf { list -> list.any { it != null } },
      _noteNumber = model.noteNumber.map
          { it.toElement() }.takeIf { list -> list.any { it != null } }?.map { it ?: Element() }?.toList(),
      adjudication = model.adjudication.takeIf { it.isNotEmpty() },
      subDetail = model.subDetail.takeIf { it.isNotEmpty() },
    )
  }
}
