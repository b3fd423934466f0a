package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ClaimItemLocationSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimItemServicedSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * Surrogate class for [Claim.Item].
 *
 * @property id The logical id of the element
 * @property extension Extensions to the element
 * @property modifierExtension Extensions that cannot be ignored
 * @property sequence Item instance identifier
 * @property _sequence FHIR primitive extensions for the non-value [sequence] property
 * @property traceNumber Transaction details
 * @property careTeamSequence Applicable careTeam members
 * @property _careTeamSequence FHIR primitive extensions for the non-value [careTeamSequence] property
 * @property diagnosisSequence Applicable diagnoses
 * @property _diagnosisSequence FHIR primitive extensions for the non-value [diagnosisSequence] property
 * @property procedureSequence Applicable procedures
 * @property _procedureSequence FHIR primitive extensions for the non-value [procedureSequence] property
 * @property informationSequence Applicable exception and supporting information
 * @property _informationSequence FHIR primitive extensions for the non-value [informationSequence] property
 * @property revenue Revenue or cost center code
 * @property category Benefit classification
 * @property productOrService Billing, service, product, or drug code
 * @property productOrServiceEnd End of a range of codes
 * @property request Request or Referral for Service
 * @property modifier Service/Product billing modifiers
 * @property programCode Program specific reason for item inclusion
 * @property serviced Estimated date or dates of Service
 * @property location Place of service or where product was supplied
 * @property patientPaid Amount paid by the patient
 * @property quantity Count of Products or Services
 * @property unitPrice Fee, charge or cost per item
 * @property factor Price scaling factor
 * @property _factor FHIR primitive extensions for the non-value [factor] property
 * @property tax Total tax
 * @property net Total item cost
 * @property udi Unique device identifier
 * @property bodySite Anatomical location
 * @property encounter Encounters related to this billed item
 * @property detail Product or service provided
 */
@Serializable
public data class ClaimItemSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var sequence: Int? = null,
  public var _sequence: Element? = null,
  public var traceNumber: List<Identifier>? = null,
  public var careTeamSequence: List<Int?>? = null,
  public var _careTeamSequence: List<Element?>? = null,
  public var diagnosisSequence: List<Int?>? = null,
  public var _diagnosisSequence: List<Element?>? = null,
  public var procedureSequence: List<Int?>? = null,
  public var _procedureSequence: List<Element?>? = null,
  public var informationSequence: List<Int?>? = null,
  public var _informationSequence: List<Element?>? = null,
  @Serializable(with = CodeableConceptSerializer::class) public var revenue: CodeableConcept? =
    null,
  @Serializable(with = CodeableConceptSerializer::class) public var category: CodeableConcept? =
    null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var productOrService: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var productOrServiceEnd: CodeableConcept? = null,
  public var request: List<Reference>? = null,
  public var modifier: List<CodeableConcept>? = null,
  public var programCode: List<CodeableConcept>? = null,
  @Serializable(with = ClaimItemServicedSerializer::class)
  public var serviced: Claim.Item.Serviced? = null,
  @Serializable(with = ClaimItemLocationSerializer::class)
  public var location: Claim.Item.Location? = null,
  @Serializable(with = MoneySerializer::class) public var patientPaid: Money? = null,
  @Serializable(with = QuantitySerializer::class) public var quantity: Quantity? = null,
  @Serializable(with = MoneySerializer::class) public var unitPrice: Money? = null,
  @Serializable(with = DoubleSerializer::class) public var factor: Double? = null,
  public var _factor: Element? = null,
  @Serializable(with = MoneySerializer::class) public var tax: Money? = null,
  @Serializable(with = MoneySerializer::class) public var net: Money? = null,
  public var udi: List<Reference>? = null,
  public var bodySite: List<Claim.Item.BodySite>? = null,
  public var encounter: List<Reference>? = null,
  public var detail: List<Claim.Item.Detail>? = null,
) {
  // Builds the model item and turns every absent list into an empty list. sequence is required: if
  // PositiveInt.of returns null for the sequence and _sequence pair, the !! throws a
  // NullPointerException.
  public fun toModel(): Claim.Item = Claim.Item(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    sequence = PositiveInt.of(value = sequence, element = _sequence)!!,
    traceNumber = traceNumber ?: emptyList(),
    careTeamSequence = when {
      // Both lists absent gives an empty list, which is also what fromModel writes as null for an
      // empty model list.
      careTeamSequence == null && _careTeamSequence == null -> emptyList()
      else -> {
        // When only one list of the pair is present, the missing side is filled with nulls of the
        // same length so that every index still gets a pair. The !! cannot fail here because the
        // branch above has already taken the case where both are null. For example,
        // careTeamSequence = [1, 2] with no _careTeamSequence gives extensions [null, null].
        val primitives = careTeamSequence ?: List(_careTeamSequence!!.size) { null }
        // This is the mirror of the line above: with values absent and extensions present, the
        // values become nulls matching the extension count.
        val extensions = _careTeamSequence ?: List(careTeamSequence!!.size) { null }
        // zip pairs entries by index and stops at the shorter list, so entries past the shorter
        // length are dropped. Each pair must produce a PositiveInt, and if PositiveInt.of returns
        // null the !! throws a NullPointerException.
        primitives.zip(extensions) { primitive, extension ->
          PositiveInt.of(value = primitive, element = extension)!!
        }
      }
    },
    diagnosisSequence = when {
      // This list and the next two follow the same pairing rules as careTeamSequence.
      diagnosisSequence == null && _diagnosisSequence == null -> emptyList()
      else -> {
        val primitives = diagnosisSequence ?: List(_diagnosisSequence!!.size) { null }
        val extensions = _diagnosisSequence ?: List(diagnosisSequence!!.size) { null }
        primitives.zip(extensions) { primitive, extension ->
          PositiveInt.of(value = primitive, element = extension)!!
        }
      }
    },
    procedureSequence = when {
      procedureSequence == null && _procedureSequence == null -> emptyList()
      else -> {
        val primitives = procedureSequence ?: List(_procedureSequence!!.size) { null }
        val extensions = _procedureSequence ?: List(procedureSequence!!.size) { null }
        primitives.zip(extensions) { primitive, extension ->
          PositiveInt.of(value = primitive, element = extension)!!
        }
      }
    },
    informationSequence = when {
      informationSequence == null && _informationSequence == null -> emptyList()
      else -> {
        val primitives = informationSequence ?: List(_informationSequence!!.size) { null }
        val extensions = _informationSequence ?: List(informationSequence!!.size) { null }
        primitives.zip(extensions) { primitive, extension ->
          PositiveInt.of(value = primitive, element = extension)!!
        }
      }
    },
    revenue = revenue,
    category = category,
    productOrService = productOrService,
    productOrServiceEnd = productOrServiceEnd,
    request = request ?: emptyList(),
    modifier = modifier ?: emptyList(),
    programCode = programCode ?: emptyList(),
    serviced = serviced,
    location = location,
    patientPaid = patientPaid,
    quantity = quantity,
    unitPrice = unitPrice,
    factor = Decimal.of(value = factor, element = _factor),
    tax = tax,
    net = net,
    udi = udi ?: emptyList(),
    bodySite = bodySite ?: emptyList(),
    encounter = encounter ?: emptyList(),
    detail = detail ?: emptyList(),
  )

  public companion object {
    // Empty model lists become null so they can be left out of the output, and toModel turns null
    // back into an empty list. For each primitive sequence list, the value list is kept only if
    // some value is non-null, and the extension list only if some element is non-null. Null
    // entries in a kept extension list become an empty Element() so that positions stay aligned
    // with the values. For example, values [1, null] and elements [null, e] give careTeamSequence
    // = [1, null] and _careTeamSequence = [Element(), e]. factor is passed through its string form
    // to reach a Double.
    public fun fromModel(model: Claim.Item): ClaimItemSurrogate = ClaimItemSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      sequence = model.sequence.value,
      _sequence = model.sequence.toElement(),
      traceNumber = model.traceNumber.takeIf { it.isNotEmpty() },
      careTeamSequence = model.careTeamSequence
        .map { it.value }
        .takeIf { primitives -> primitives.any { it != null } },
      _careTeamSequence = model.careTeamSequence
        .map { it.toElement() }
        .takeIf { extensions -> extensions.any { it != null } }
        ?.map { it ?: Element() },
      diagnosisSequence = model.diagnosisSequence
        .map { it.value }
        .takeIf { primitives -> primitives.any { it != null } },
      _diagnosisSequence = model.diagnosisSequence
        .map { it.toElement() }
        .takeIf { extensions -> extensions.any { it != null } }
        ?.map { it ?: Element() },
      procedureSequence = model.procedureSequence
        .map { it.value }
        .takeIf { primitives -> primitives.any { it != null } },
      _procedureSequence = model.procedureSequence
        .map { it.toElement() }
        .takeIf { extensions -> extensions.any { it != null } }
        ?.map { it ?: Element() },
      informationSequence = model.informationSequence
        .map { it.value }
        .takeIf { primitives -> primitives.any { it != null } },
      _informationSequence = model.informationSequence
        .map { it.toElement() }
        .takeIf { extensions -> extensions.any { it != null } }
        ?.map { it ?: Element() },
      revenue = model.revenue,
      category = model.category,
      productOrService = model.productOrService,
      productOrServiceEnd = model.productOrServiceEnd,
      request = model.request.takeIf { it.isNotEmpty() },
      modifier = model.modifier.takeIf { it.isNotEmpty() },
      programCode = model.programCode.takeIf { it.isNotEmpty() },
      serviced = model.serviced,
      location = model.location,
      patientPaid = model.patientPaid,
      quantity = model.quantity,
      unitPrice = model.unitPrice,
      factor = model.factor?.value?.toString()?.toDouble(),
      _factor = model.factor?.toElement(),
      tax = model.tax,
      net = model.net,
      udi = model.udi.takeIf { it.isNotEmpty() },
      bodySite = model.bodySite.takeIf { it.isNotEmpty() },
      encounter = model.encounter.takeIf { it.isNotEmpty() },
      detail = model.detail.takeIf { it.isNotEmpty() },
    )
  }
}
