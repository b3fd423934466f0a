/*
 * Converts ExplanationOfBenefit.Item to and from a flat serializable surrogate. Nested types such
 * as Money, Reference and the Serviced and Location choices pass through under their own
 * serializers. Primitives are split the FHIR JSON way into a value field and an underscore Element
 * field: sequence and factor as single pairs, and the four sequence lists plus noteNumber as pairs
 * of parallel lists. toModel joins each pair into PositiveInt or Decimal values and turns null
 * lists into empty ones, while fromModel splits them and turns empty or all-null lists into null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitItemAdjudicationSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitItemBodySiteSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitItemDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitItemLocationSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitItemReviewOutcomeSerializer
import dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitItemServicedSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding accepts any subset of keys, yet toModel still requires
 * sequence. Each underscore list runs in step with its unprefixed partner: position i of
 * careTeamSequence and position i of _careTeamSequence describe the same entry. Either list may be
 * absent or may hold nulls where only the other has data. Property names are the JSON keys, since
 * nothing renames them.
 */
@Serializable
internal data class ExplanationOfBenefitItemSurrogate(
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
  var traceNumber: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var revenue: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var category: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var productOrService: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var productOrServiceEnd: CodeableConcept? = null,
  var request: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var modifier: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var programCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ExplanationOfBenefitItemServicedSerializer::class) var serviced: ExplanationOfBenefit.Item.Serviced? = null,
  @Serializable(with = ExplanationOfBenefitItemLocationSerializer::class) var location: ExplanationOfBenefit.Item.Location? = null,
  @Serializable(with = MoneySerializer::class) var patientPaid: Money? = null,
  @Serializable(with = QuantitySerializer::class) var quantity: Quantity? = null,
  @Serializable(with = MoneySerializer::class) var unitPrice: Money? = null,
  var factor: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _factor: Element? = null,
  @Serializable(with = MoneySerializer::class) var tax: Money? = null,
  @Serializable(with = MoneySerializer::class) var net: Money? = null,
  var udi: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var bodySite: List<@Serializable(with = ExplanationOfBenefitItemBodySiteSerializer::class) ExplanationOfBenefit.Item.BodySite>? = null,
  var encounter: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var noteNumber: List<Int?>? = null,
  var _noteNumber: List<Element?>? = null,
  @Serializable(with = ExplanationOfBenefitItemReviewOutcomeSerializer::class) var reviewOutcome: ExplanationOfBenefit.Item.ReviewOutcome? = null,
  var adjudication: List<@Serializable(with = ExplanationOfBenefitItemAdjudicationSerializer::class) ExplanationOfBenefit.Item.Adjudication>? = null,
  var detail: List<@Serializable(with = ExplanationOfBenefitItemDetailSerializer::class) ExplanationOfBenefit.Item.Detail>? = null,
) {
  // sequence must resolve: PositiveInt.of combines value and element, and !! throws a
  // NullPointerException on null. The five positive-int lists share one rule. Both lists null
  // gives an empty list; a null list is replaced by nulls matching the other's size; the lists are
  // zipped, which stops at the shorter; and each pair becomes a PositiveInt under !!. Example:
  // diagnosisSequence [1, 2] with _diagnosisSequence [null, e] gives PositiveInt.of(1, null) and
  // PositiveInt.of(2, e). A value list of three with an element list of two yields two entries.
  fun toModel(): ExplanationOfBenefit.Item =
    ExplanationOfBenefit.Item(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      sequence = PositiveInt.of(sequence, _sequence)!!,
      careTeamSequence = if (careTeamSequence == null && _careTeamSequence == null) { emptyList() } else { (careTeamSequence ?: List(_careTeamSequence!!.size) { null }).zip(_careTeamSequence ?: List(careTeamSequence!!.size) { null }).map { (value, element) -> PositiveInt.of(value, element)!! } },
      diagnosisSequence = if (diagnosisSequence == null && _diagnosisSequence == null) { emptyList() } else { (diagnosisSequence ?: List(_diagnosisSequence!!.size) { null }).zip(_diagnosisSequence ?: List(diagnosisSequence!!.size) { null }).map { (value, element) -> PositiveInt.of(value, element)!! } },
      procedureSequence = if (procedureSequence == null && _procedureSequence == null) { emptyList() } else { (procedureSequence ?: List(_procedureSequence!!.size) { null }).zip(_procedureSequence ?: List(procedureSequence!!.size) { null }).map { (value, element) -> PositiveInt.of(value, element)!! } },
      informationSequence = if (informationSequence == null && _informationSequence == null) { emptyList() } else { (informationSequence ?: List(_informationSequence!!.size) { null }).zip(_informationSequence ?: List(informationSequence!!.size) { null }).map { (value, element) -> PositiveInt.of(value, element)!! } },
      traceNumber = traceNumber.orEmpty(),
      revenue = revenue,
      category = category,
      productOrService = productOrService,
      productOrServiceEnd = productOrServiceEnd,
      request = request.orEmpty(),
      modifier = modifier.orEmpty(),
      programCode = programCode.orEmpty(),
      serviced = serviced,
      location = location,
      patientPaid = patientPaid,
      quantity = quantity,
      unitPrice = unitPrice,
      factor = Decimal.of(factor, _factor),
      tax = tax,
      net = net,
      udi = udi.orEmpty(),
      bodySite = bodySite.orEmpty(),
      encounter = encounter.orEmpty(),
      noteNumber = if (noteNumber == null && _noteNumber == null) { emptyList() } else { (noteNumber ?: List(_noteNumber!!.size) { null }).zip(_noteNumber ?: List(noteNumber!!.size) { null }).map { (value, element) -> PositiveInt.of(value, element)!! } },
      reviewOutcome = reviewOutcome,
      adjudication = adjudication.orEmpty(),
      detail = detail.orEmpty(),
    )

  // fromModel mirrors toModel field by field, so a new field needs the constructor, toModel and
  // fromModel changed together.
  companion object {
    // Each positive-int list is split by mapping the same model list twice, so the value and
    // element lists keep its order and length. A split list whose entries are all null becomes
    // null, and so does an empty model list, because all is true on an empty list; toModel then
    // returns it to empty. Example: careTeamSequence holding 4 and 7, where only 7 carries an
    // element e, gives [4, 7] and [null, e], keeping indexes aligned. factor becomes a Double
    // through the text form of the decimal's value.
    fun fromModel(model: ExplanationOfBenefit.Item): ExplanationOfBenefitItemSurrogate =
      ExplanationOfBenefitItemSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        sequence = model.sequence.value,
        _sequence = model.sequence.toElement(),
        careTeamSequence = model.careTeamSequence.map { it.value }.takeUnless { it.all { v -> v == null } },
        _careTeamSequence = model.careTeamSequence.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        diagnosisSequence = model.diagnosisSequence.map { it.value }.takeUnless { it.all { v -> v == null } },
        _diagnosisSequence = model.diagnosisSequence.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        procedureSequence = model.procedureSequence.map { it.value }.takeUnless { it.all { v -> v == null } },
        _procedureSequence = model.procedureSequence.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        informationSequence = model.informationSequence.map { it.value }.takeUnless { it.all { v -> v == null } },
        _informationSequence = model.informationSequence.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        traceNumber = model.traceNumber.ifEmpty { null },
        revenue = model.revenue,
        category = model.category,
        productOrService = model.productOrService,
        productOrServiceEnd = model.productOrServiceEnd,
        request = model.request.ifEmpty { null },
        modifier = model.modifier.ifEmpty { null },
        programCode = model.programCode.ifEmpty { null },
        serviced = model.serviced,
        location = model.location,
        patientPaid = model.patientPaid,
        quantity = model.quantity,
        unitPrice = model.unitPrice,
        factor = model.factor?.value?.toString()?.toDouble(),
        _factor = model.factor?.toElement(),
        tax = model.tax,
        net = model.net,
        udi = model.udi.ifEmpty { null },
        bodySite = model.bodySite.ifEmpty { null },
        encounter = model.encounter.ifEmpty { null },
        noteNumber = model.noteNumber.map { it.value }.takeUnless { it.all { v -> v == null } },
        _noteNumber = model.noteNumber.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        reviewOutcome = model.reviewOutcome,
        adjudication = model.adjudication.ifEmpty { null },
        detail = model.detail.ifEmpty { null },
      )
  }
}
