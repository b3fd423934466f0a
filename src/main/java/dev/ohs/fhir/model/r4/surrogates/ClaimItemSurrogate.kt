/*
 * Converts a Claim.Item model to and from the serializable shape used for one claim line. Decoding
 * fills ClaimItemSurrogate, whose primitives arrive as a plain value plus an underscore-prefixed
 * Element. toModel joins each pair into a PositiveInt or Decimal, and fromModel splits them again
 * for encoding. Nested structures, including the serviced and location choices and the detail
 * list, are handled by the serializers named on their properties and are copied without change.
 * Empty model lists are stored as null and restored as empty lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.ClaimItemDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimItemLocationSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimItemServicedSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * productOrService is the only property without a default, so input that lacks it fails to decode.
 * The four sequence lists and their underscore twins are positional pairs: index i in
 * careTeamSequence goes with index i in _careTeamSequence. Either list of a pair may be absent
 * while the other is present. factor is read and written with DoubleSerializer, and its Element
 * sits in _factor.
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
  @Serializable(with = DoubleSerializer::class) var factor: Double? = null,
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
  // sequence!! throws NullPointerException when PositiveInt.of yields null, so a sequence is
  // mandatory here even though the property is nullable. Each sequence list is merged the same
  // way. If both halves are null the result is empty; otherwise the missing half becomes a list of
  // nulls sized to the other half. The halves are then zipped, and null PositiveInt.of results are
  // dropped. For example, careTeamSequence = [1, 2] with _careTeamSequence = [null, e] gives
  // PositiveInt.of(1, null) and PositiveInt.of(2, e). zip keeps only as many pairs as the shorter
  // list has.
  fun toModel(): Claim.Item =
    Claim.Item(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      sequence = PositiveInt.of(sequence, _sequence)!!,
      careTeamSequence = if (careTeamSequence == null && _careTeamSequence == null) emptyList() else (careTeamSequence ?: List(_careTeamSequence!!.size) { null }).zip(_careTeamSequence ?: List(careTeamSequence!!.size) { null }).mapNotNull { (v, e) -> PositiveInt.of(v, e) },
      diagnosisSequence = if (diagnosisSequence == null && _diagnosisSequence == null) emptyList() else (diagnosisSequence ?: List(_diagnosisSequence!!.size) { null }).zip(_diagnosisSequence ?: List(diagnosisSequence!!.size) { null }).mapNotNull { (v, e) -> PositiveInt.of(v, e) },
      procedureSequence = if (procedureSequence == null && _procedureSequence == null) emptyList() else (procedureSequence ?: List(_procedureSequence!!.size) { null }).zip(_procedureSequence ?: List(procedureSequence!!.size) { null }).mapNotNull { (v, e) -> PositiveInt.of(v, e) },
      informationSequence = if (informationSequence == null && _informationSequence == null) emptyList() else (informationSequence ?: List(_informationSequence!!.size) { null }).zip(_informationSequence ?: List(informationSequence!!.size) { null }).mapNotNull { (v, e) -> PositiveInt.of(v, e) },
      revenue = revenue,
      category = category,
      productOrService = productOrService,
      modifier = modifier.orEmpty(),
      programCode = programCode.orEmpty(),
      serviced = serviced,
      location = location,
      quantity = quantity,
      unitPrice = unitPrice,
      factor = Decimal.of(factor, _factor),
      net = net,
      udi = udi.orEmpty(),
      bodySite = bodySite,
      subSite = subSite.orEmpty(),
      encounter = encounter.orEmpty(),
      detail = detail.orEmpty(),
    )

  companion object {
    // Mirrors toModel. Each sequence list is mapped once to Int values and once to Elements, and
    // each result is kept only if some entry is non-null. So entries that carry only values leave
    // _careTeamSequence null, and toModel pads it back with nulls of matching length. Both mapped
    // lists keep the model's length and order. factor passes through its string form, so a value
    // printing as "0.5" becomes the Double 0.5. Empty complex lists become null.
    fun fromModel(model: Claim.Item): ClaimItemSurrogate =
      ClaimItemSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        sequence = model.sequence.value,
        _sequence = model.sequence.toElement(),
        careTeamSequence = model.careTeamSequence.map { it.value }.takeIf { it.any { v -> v != null } },
        _careTeamSequence = model.careTeamSequence.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        diagnosisSequence = model.diagnosisSequence.map { it.value }.takeIf { it.any { v -> v != null } },
        _diagnosisSequence = model.diagnosisSequence.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        procedureSequence = model.procedureSequence.map { it.value }.takeIf { it.any { v -> v != null } },
        _procedureSequence = model.procedureSequence.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        informationSequence = model.informationSequence.map { it.value }.takeIf { it.any { v -> v != null } },
        _informationSequence = model.informationSequence.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        revenue = model.revenue,
        category = model.category,
        productOrService = model.productOrService,
        modifier = model.modifier.takeIf { it.isNotEmpty() },
        programCode = model.programCode.takeIf { it.isNotEmpty() },
        serviced = model.serviced,
        location = model.location,
        quantity = model.quantity,
        unitPrice = model.unitPrice,
        factor = model.factor?.value?.toString()?.toDouble(),
        _factor = model.factor?.toElement(),
        net = model.net,
        udi = model.udi.takeIf { it.isNotEmpty() },
        bodySite = model.bodySite,
        subSite = model.subSite.takeIf { it.isNotEmpty() },
        encounter = model.encounter.takeIf { it.isNotEmpty() },
        detail = model.detail.takeIf { it.isNotEmpty() },
      )
  }
}
