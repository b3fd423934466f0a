/*
 * Converts a Claim.Item to and from a flat kotlinx.serialization shape in which each primitive
 * field, such as sequence or factor, travels as a raw value plus a companion underscore-prefixed
 * Element. fromModel splits the model into that shape and turns empty lists into null. toModel
 * rebuilds the model and turns null lists back into empty ones. Complex fields pass through
 * unchanged, and their encoding is left to the serializers named in the annotations. The two
 * methods share no state, and each builds a fresh object.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.ClaimItemDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimItemLocationSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimItemServicedSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MoneySerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * productOrService is the only constructor parameter without a default, so decoding fails when it
 * is absent; every other field may be missing.
 */
@Serializable
internal data class ClaimItemSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  var careTeamSequence: List<Int?>? = null,
  var _careTeamSequence: List<Element?>? = null,
  var diagnosisSequence: List<Int?>? = null,
  var _diagnosisSequence: List<Element?>? = null,
  var procedureSequence: List<Int?>? = null,
  var _procedureSequence: List<Element?>? = null,
  var informationSequence: List<Int?>? = null,
  var _informationSequence: List<Element?>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var revenue: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var category: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var productOrService: CodeableConcept,
  var modifier: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var programCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ClaimItemServicedSerializer::class)
  var serviced: Claim.Item.Serviced? = null,
  @Serializable(with = ClaimItemLocationSerializer::class)
  var location: Claim.Item.Location? = null,
  @Serializable(with = QuantitySerializer::class)
  var quantity: Quantity? = null,
  @Serializable(with = MoneySerializer::class)
  var unitPrice: Money? = null,
  @Serializable(with = DoubleSerializer::class)
  var factor: Double? = null,
  var _factor: Element? = null,
  @Serializable(with = MoneySerializer::class)
  var net: Money? = null,
  var udi: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var bodySite: CodeableConcept? = null,
  var subSite: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var encounter: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var detail: List<@Serializable(with = ClaimItemDetailSerializer::class) Claim.Item.Detail>? = null,
) {
  // Builds the model field by field. The sequence and each entry of the four sequence lists go
  // through PositiveInt.of followed by the !! operator, so a null result from of for any of them
  // throws NullPointerException. factor is not forced with !!, so a null result from Decimal.of
  // simply leaves factor null.
  fun toModel(): Claim.Item {
    // For each paired list, a list missing on both sides becomes empty. If only one side exists,
    // the padding keeps the lengths equal: careTeamSequence [1, 2] with no _careTeamSequence zips
    // to (1, null) and (2, null) and yields two entries. When both sides exist with different
    // lengths, zip keeps only as many entries as the shorter list, so three values with two
    // elements give two items.
    return Claim.Item(
      id = this.id,
      extension = this.extension?: emptyList(),
      modifierExtension = this.modifierExtension?: emptyList(),
      sequence = PositiveInt.of(sequence, this._sequence)!!,
      // Pairs each value with its element, filling a missing side with nulls.
      careTeamSequence = if (this.careTeamSequence == null && this._careTeamSequence == null) listOf() else (this.careTeamSequence ?: List(this._careTeamSequence!!.size) { null })
        .zip(this._careTeamSequence ?: List(this.careTeamSequence!!.size) { null })
        .map { (primitive, element) ->
          PositiveInt.of(primitive, element)!!
        }.toList(),
      diagnosisSequence = if (this.diagnosisSequence == null && this._diagnosisSequence == null) listOf() else (this.diagnosisSequence ?: List(this._diagnosisSequence!!.size) { null })
        .zip(this._diagnosisSequence ?: List(this.diagnosisSequence!!.size) { null })
        .map { (primitive, element) ->
          PositiveInt.of(primitive, element)!!
        }.toList(),
      procedureSequence = if (this.procedureSequence == null && this._procedureSequence == null) listOf() else (this.procedureSequence ?: List(this._procedureSequence!!.size) { null })
        .zip(this._procedureSequence ?: List(this.procedureSequence!!.size) { null })
        .map { (primitive, element) ->
          PositiveInt.of(primitive, element)!!
        }.toList(),
      informationSequence = if (this.informationSequence == null && this._informationSequence == null) listOf() else (this.informationSequence ?: List(this._informationSequence!!.size) { null })
        .zip(this._informationSequence ?: List(this.informationSequence!!.size) { null })
        .map { (primitive, element) ->
          PositiveInt.of(primitive, element)!!
        }.toList(),
      revenue = this.revenue,
      category = this.category,
      productOrService = this.productOrService,
      modifier = this.modifier?: emptyList(),
      programCode = this.programCode?: emptyList(),
      serviced = this.serviced,
      location = this.location,
      quantity = this.quantity,
      unitPrice = this.unitPrice,
      factor = Decimal.of(this.factor, this._factor),
      net = this.net,
      udi = this.udi?: emptyList(),
      bodySite = this.bodySite,
      subSite = this.subSite?: emptyList(),
      encounter = this.encounter?: emptyList(),
      detail = this.detail?: emptyList(),
    )
  }

  // fromModel lives here so it can be called on the class itself, before any surrogate instance
  // exists.
  companion object {
    /**
     * Reverses toModel. Each sequence list is split in two. The values list is kept only if at
     * least one value is non-null, and the element list is kept only if at least one toElement()
     * result is non-null. In the kept element list, each null becomes an empty Element() so that
     * positions still line up with the values. For example, values 1 and 2 where only the first
     * has an element give careTeamSequence [1, 2] and _careTeamSequence [e, Element()]. A list
     * whose values are all null keeps only its element side, which toModel later pads with null
     * values.
     */
    fun fromModel(model: Claim.Item): ClaimItemSurrogate {
      // factor becomes a Double by way of its string form, so digits beyond what a Double holds
      // may be rounded in this direction; _factor carries its element separately. Every model list
      // that is empty is written as null here, which toModel maps back to an empty list.
      return ClaimItemSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      sequence = model.sequence.value,
      _sequence = model.sequence.toElement(),
      careTeamSequence = model.careTeamSequence.map { it.value }.takeIf { it.any { it != null } },
      _careTeamSequence = model.careTeamSequence.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it ?: Element() },
      diagnosisSequence = model.diagnosisSequence.map { it.value }.takeIf { it.any { it != null } },
      _diagnosisSequence = model.diagnosisSequence.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it ?: Element() },
      procedureSequence = model.procedureSequence.map { it.value }.takeIf { it.any { it != null } },
      _procedureSequence = model.procedureSequence.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it ?: Element() },
      informationSequence = model.informationSequence.map { it.value }.takeIf { it.any { it != null } },
      _informationSequence = model.informationSequence.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it ?: Element() },
      revenue = model.revenue,
      category = model.category,
      productOrService = model.productOrService,
      modifier = model.modifier.ifEmpty { null },
      programCode = model.programCode.ifEmpty { null },
      serviced = model.serviced,
      location = model.location,
      quantity = model.quantity,
      unitPrice = model.unitPrice,
      factor = model.factor?.value?.toString()?.toDouble(),
      _factor = model.factor?.toElement(),
      net = model.net,
      udi = model.udi.ifEmpty { null },
      bodySite = model.bodySite,
      subSite = model.subSite.ifEmpty { null },
      encounter = model.encounter.ifEmpty { null },
      detail = model.detail.ifEmpty { null },
      )
    }
  }
}
