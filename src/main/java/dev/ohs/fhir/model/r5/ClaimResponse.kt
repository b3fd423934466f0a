/*
 * Models a FHIR R5 ClaimResponse as a read-only data class, along with its nested backbone
 * elements, choice-type wrappers and coded enums, and pairs it with a mutable Builder for edits.
 * An edit starts with toBuilder, changes the Builder's vars, and ends with build, which returns a
 * new ClaimResponse. Required elements travel through the Builder constructor, so they cannot be
 * left unset. Element types move between the two as builders, while the nested backbone values and
 * payment move as finished objects. Serialization of each annotated type is handed to the
 * serializer class named in its annotation.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ClaimResponseAddItemBodySiteSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseAddItemDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseAddItemDetailSubDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseAddItemLocationSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseAddItemSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseAddItemServicedSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseErrorSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseEventSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseEventWhenSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseInsuranceSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseItemAdjudicationSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseItemDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseItemDetailSubDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseItemReviewOutcomeSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseItemSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponsePaymentSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseProcessNoteSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseTotalSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Six elements have no default: status, type, use, patient, created and outcome. Every list
 * defaults to empty rather than null, so callers test isEmpty instead of null. An unqualified
 * String here resolves to the model String type of this package, which has its own Builder, and
 * that is why id is spelled kotlin.String.
 */
@Serializable(with = ClaimResponseSerializer::class)
data class ClaimResponse(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val traceNumber: List<Identifier> = emptyList(),
  val status: Enumeration<ClaimResponse.FinancialResourceStatusCodes>,
  val type: CodeableConcept,
  val subType: CodeableConcept? = null,
  val use: Enumeration<ClaimResponse.Use>,
  val patient: Reference,
  val created: DateTime,
  val insurer: Reference? = null,
  val requestor: Reference? = null,
  val request: Reference? = null,
  val outcome: Enumeration<ClaimResponse.ClaimProcessingCodes>,
  val decision: CodeableConcept? = null,
  val disposition: String? = null,
  val preAuthRef: String? = null,
  val preAuthPeriod: Period? = null,
  val event: List<ClaimResponse.Event> = emptyList(),
  val payeeType: CodeableConcept? = null,
  val encounter: List<Reference> = emptyList(),
  val diagnosisRelatedGroup: CodeableConcept? = null,
  val item: List<ClaimResponse.Item> = emptyList(),
  val addItem: List<ClaimResponse.AddItem> = emptyList(),
  val adjudication: List<ClaimResponse.Item.Adjudication> = emptyList(),
  val total: List<ClaimResponse.Total> = emptyList(),
  val payment: ClaimResponse.Payment? = null,
  val fundsReserve: CodeableConcept? = null,
  val formCode: CodeableConcept? = null,
  val form: Attachment? = null,
  val processNote: List<ClaimResponse.ProcessNote> = emptyList(),
  val communicationRequest: List<Reference> = emptyList(),
  val insurance: List<ClaimResponse.Insurance> = emptyList(),
  val error: List<ClaimResponse.Error> = emptyList(),
) : DomainResource() {
  // Passes the six required elements to the Builder constructor, converting element types to their
  // builders and leaving the enumerations as they are. The also block then fills in every optional
  // element and list. Each list is copied into a new mutable list, so adding to or removing from
  // the builder's lists never changes this instance.
  override fun toBuilder(): Builder =
    Builder(status, type.toBuilder(), use, patient.toBuilder(), created.toBuilder(), outcome).also {
      // id is a plain kotlin.String with no builder, so it is assigned directly.
      it.id = id
      // The null-safe call keeps an absent optional element absent in the builder instead of
      // creating an empty one.
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // Each contained resource becomes its own builder, and map followed by toMutableList gives a
      // fresh list that the builder may add to or clear.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.traceNumber = traceNumber.map { item -> item.toBuilder() }.toMutableList()
      it.subType = subType?.toBuilder()
      it.insurer = insurer?.toBuilder()
      it.requestor = requestor?.toBuilder()
      it.request = request?.toBuilder()
      it.decision = decision?.toBuilder()
      // disposition and preAuthRef are model String values, so they are converted to builders like
      // the other elements.
      it.disposition = disposition?.toBuilder()
      it.preAuthRef = preAuthRef?.toBuilder()
      it.preAuthPeriod = preAuthPeriod?.toBuilder()
      // Backbone lists from event onward are copied as finished values, not builders. Changing one
      // entry therefore means replacing it in the list with a new instance, for example one made
      // with the data class copy function.
      it.event = event.toMutableList()
      it.payeeType = payeeType?.toBuilder()
      it.encounter = encounter.map { item -> item.toBuilder() }.toMutableList()
      it.diagnosisRelatedGroup = diagnosisRelatedGroup?.toBuilder()
      it.item = item.toMutableList()
      it.addItem = addItem.toMutableList()
      it.adjudication = adjudication.toMutableList()
      it.total = total.toMutableList()
      // payment is handed over as the same value, with no conversion.
      it.payment = payment
      it.fundsReserve = fundsReserve?.toBuilder()
      it.formCode = formCode?.toBuilder()
      it.form = form?.toBuilder()
      it.processNote = processNote.toMutableList()
      it.communicationRequest = communicationRequest.map { item -> item.toBuilder() }.toMutableList()
      it.insurance = insurance.toMutableList()
      it.error = error.toMutableList()
    }

  // Mutable counterpart of ClaimResponse. Its constructor parameters are exactly the elements
  // ClaimResponse requires, so a Builder is never missing them; everything else starts null or as
  // an empty list. Element fields hold builders and backbone fields hold finished values, which
  // matches what toBuilder puts there.
  class Builder(
    var status: Enumeration<ClaimResponse.FinancialResourceStatusCodes>,
    var type: CodeableConcept.Builder,
    var use: Enumeration<ClaimResponse.Use>,
    var patient: Reference.Builder,
    var created: DateTime.Builder,
    var outcome: Enumeration<ClaimResponse.ClaimProcessingCodes>,
  ) : DomainResource.Builder() {
    /**
     * Plain kotlin.String, matching ClaimResponse.id, so it needs no build step.
     */
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    /**
     * Lists start empty rather than null, so add can be called on them at once.
     */
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var traceNumber: MutableList<Identifier.Builder> = mutableListOf()
    var subType: CodeableConcept.Builder? = null
    var insurer: Reference.Builder? = null
    var requestor: Reference.Builder? = null
    var request: Reference.Builder? = null
    var decision: CodeableConcept.Builder? = null
    var disposition: String.Builder? = null
    var preAuthRef: String.Builder? = null
    var preAuthPeriod: Period.Builder? = null
    /**
     * Holds finished Event values. build copies this list but builds nothing inside it, and item
     * through error work the same way.
     */
    var event: MutableList<ClaimResponse.Event> = mutableListOf()
    var payeeType: CodeableConcept.Builder? = null
    var encounter: MutableList<Reference.Builder> = mutableListOf()
    var diagnosisRelatedGroup: CodeableConcept.Builder? = null
    var item: MutableList<ClaimResponse.Item> = mutableListOf()
    var addItem: MutableList<ClaimResponse.AddItem> = mutableListOf()
    var adjudication: MutableList<ClaimResponse.Item.Adjudication> = mutableListOf()
    var total: MutableList<ClaimResponse.Total> = mutableListOf()
    var payment: ClaimResponse.Payment? = null
    var fundsReserve: CodeableConcept.Builder? = null
    var formCode: CodeableConcept.Builder? = null
    var form: Attachment.Builder? = null
    var processNote: MutableList<ClaimResponse.ProcessNote> = mutableListOf()
    var communicationRequest: MutableList<Reference.Builder> = mutableListOf()
    var insurance: MutableList<ClaimResponse.Insurance> = mutableListOf()
    var error: MutableList<ClaimResponse.Error> = mutableListOf()

    /**
     * Creates a new ClaimResponse from the current builder state. Builder lists are built entry by
     * entry with map, and value lists are copied with toList. Because both produce new lists,
     * later changes to this builder do not alter a result already returned, and the builder can be
     * built again. Optional builders that are null become null elements.
     */
    override fun build(): ClaimResponse =
      ClaimResponse(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        traceNumber = traceNumber.map { it.build() },
        status = status,
        type = type.build(),
        subType = subType?.build(),
        use = use,
        patient = patient.build(),
        created = created.build(),
        insurer = insurer?.build(),
        requestor = requestor?.build(),
        request = request?.build(),
        outcome = outcome,
        decision = decision?.build(),
        disposition = disposition?.build(),
        preAuthRef = preAuthRef?.build(),
        preAuthPeriod = preAuthPeriod?.build(),
        event = event.toList(),
        payeeType = payeeType?.build(),
        encounter = encounter.map { it.build() },
        diagnosisRelatedGroup = diagnosisRelatedGroup?.build(),
        item = item.toList(),
        addItem = addItem.toList(),
        adjudication = adjudication.toList(),
        total = total.toList(),
        payment = payment,
        fundsReserve = fundsReserve?.build(),
        formCode = formCode?.build(),
        form = form?.build(),
        processNote = processNote.toList(),
        communicationRequest = communicationRequest.map { it.build() },
        insurance = insurance.toList(),
        error = error.toList(),
      )
  }

  // A line added to the response, as opposed to one that answers a submitted line. Its sequence
  // lists each hold positive integers and default to empty. It reuses Item.ReviewOutcome and
  // Item.Adjudication, so any change to those two shapes affects item, addItem and every detail
  // level below them.
  @Serializable(with = ClaimResponseAddItemSerializer::class)
  data class AddItem(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val itemSequence: List<PositiveInt> = emptyList(),
    val detailSequence: List<PositiveInt> = emptyList(),
    val subdetailSequence: List<PositiveInt> = emptyList(),
    val traceNumber: List<Identifier> = emptyList(),
    val provider: List<Reference> = emptyList(),
    val revenue: CodeableConcept? = null,
    val productOrService: CodeableConcept? = null,
    val productOrServiceEnd: CodeableConcept? = null,
    val request: List<Reference> = emptyList(),
    val modifier: List<CodeableConcept> = emptyList(),
    val programCode: List<CodeableConcept> = emptyList(),
    val serviced: ClaimResponse.AddItem.Serviced? = null,
    val location: ClaimResponse.AddItem.Location? = null,
    val quantity: Quantity? = null,
    val unitPrice: Money? = null,
    val factor: Decimal? = null,
    val tax: Money? = null,
    val net: Money? = null,
    val bodySite: List<ClaimResponse.AddItem.BodySite> = emptyList(),
    val noteNumber: List<PositiveInt> = emptyList(),
    val reviewOutcome: ClaimResponse.Item.ReviewOutcome? = null,
    val adjudication: List<ClaimResponse.Item.Adjudication> = emptyList(),
    val detail: List<ClaimResponse.AddItem.Detail> = emptyList(),
  ) : BackboneElement() {

    /**
     * Each entry holds site references plus optional sub-site codes, and either list may be empty.
     */
    @Serializable(with = ClaimResponseAddItemBodySiteSerializer::class)
    data class BodySite(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val site: List<CodeableReference> = emptyList(),
      val subSite: List<CodeableConcept> = emptyList(),
    ) : BackboneElement()

    /**
     * Second level of the added-line tree. It carries the same pricing fields as AddItem but not
     * the sequence, provider, request, programCode, serviced, location or bodySite fields, and it
     * may hold its own SubDetail list.
     */
    @Serializable(with = ClaimResponseAddItemDetailSerializer::class)
    data class Detail(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val traceNumber: List<Identifier> = emptyList(),
      val revenue: CodeableConcept? = null,
      val productOrService: CodeableConcept? = null,
      val productOrServiceEnd: CodeableConcept? = null,
      val modifier: List<CodeableConcept> = emptyList(),
      val quantity: Quantity? = null,
      val unitPrice: Money? = null,
      val factor: Decimal? = null,
      val tax: Money? = null,
      val net: Money? = null,
      val noteNumber: List<PositiveInt> = emptyList(),
      val reviewOutcome: ClaimResponse.Item.ReviewOutcome? = null,
      val adjudication: List<ClaimResponse.Item.Adjudication> = emptyList(),
      val subDetail: List<ClaimResponse.AddItem.Detail.SubDetail> = emptyList(),
    ) : BackboneElement() {

      /**
       * Lowest level of the added-line tree: it has the same fields as Detail but no further
       * nesting, so the depth stops at three.
       */
      @Serializable(with = ClaimResponseAddItemDetailSubDetailSerializer::class)
      data class SubDetail(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val traceNumber: List<Identifier> = emptyList(),
        val revenue: CodeableConcept? = null,
        val productOrService: CodeableConcept? = null,
        val productOrServiceEnd: CodeableConcept? = null,
        val modifier: List<CodeableConcept> = emptyList(),
        val quantity: Quantity? = null,
        val unitPrice: Money? = null,
        val factor: Decimal? = null,
        val tax: Money? = null,
        val net: Money? = null,
        val noteNumber: List<PositiveInt> = emptyList(),
        val reviewOutcome: ClaimResponse.Item.ReviewOutcome? = null,
        val adjudication: List<ClaimResponse.Item.Adjudication> = emptyList(),
      ) : BackboneElement()
    }

    /**
     * Choice element with three variants, and a value holds exactly one of them. Inside this
     * interface the nested names CodeableConcept, Address and Reference hide the model types of
     * the same names, so each payload is written with the full package path.
     */
    @Serializable(with = ClaimResponseAddItemLocationSerializer::class)
    sealed interface Location {
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : ClaimResponse.AddItem.Location
      data class Address(val value: dev.ohs.fhir.model.r5.Address) : ClaimResponse.AddItem.Location
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : ClaimResponse.AddItem.Location

      /**
       * Each as function returns the variant or null, so callers can branch without a when or an
       * explicit cast. For example, asAddress on a Reference variant gives null.
       */
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asAddress(): Address? = this as? Address
      fun asReference(): Reference? = this as? Reference

      companion object {
        /**
         * Picks the first non-null argument in the fixed order concept, address, reference, and
         * drops any later ones: from(null, addr, ref) yields Address(addr). When all three are
         * null the result is null, meaning no location.
         */
        internal fun from(
          locationCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          locationAddress: dev.ohs.fhir.model.r5.Address?,
          locationReference: dev.ohs.fhir.model.r5.Reference?,
        ): ClaimResponse.AddItem.Location? =
          when {
            locationCodeableConcept != null -> CodeableConcept(locationCodeableConcept)
            locationAddress != null -> Address(locationAddress)
            locationReference != null -> Reference(locationReference)
            else -> null
          }
      }
    }

    /**
     * Choice between a date and a period. As with Location, the nested Date and Period names hide
     * the model types, so the wrapped values use the full package path.
     */
    @Serializable(with = ClaimResponseAddItemServicedSerializer::class)
    sealed interface Serviced {
      data class Date(val value: dev.ohs.fhir.model.r5.Date) : ClaimResponse.AddItem.Serviced
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : ClaimResponse.AddItem.Serviced

      fun asDate(): Date? = this as? Date
      fun asPeriod(): Period? = this as? Period

      companion object {
        /**
         * A date takes priority over a period when both are given, and two nulls give null.
         */
        internal fun from(
          servicedDate: dev.ohs.fhir.model.r5.Date?,
          servicedPeriod: dev.ohs.fhir.model.r5.Period?,
        ): ClaimResponse.AddItem.Serviced? =
          when {
            servicedDate != null -> Date(servicedDate)
            servicedPeriod != null -> Period(servicedPeriod)
            else -> null
          }
      }
    }
  }

  // Codes used by ClaimResponse.outcome. Each entry carries its wire code, the URI of its code
  // system and a display text.
  enum class ClaimProcessingCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Queued("queued", "http://hl7.org/fhir/claim-outcome", "Queued"),
    Complete("complete", "http://hl7.org/fhir/claim-outcome", "Processing Complete"),
    Error("error", "http://hl7.org/fhir/claim-outcome", "Error"),
    Partial("partial", "http://hl7.org/fhir/claim-outcome", "Partial Processing");

    /**
     * toString returns the code, so Complete prints as complete and not as the constant name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Searches entries in order for an exact, case-sensitive match. fromCode("partial") returns
       * Partial, while fromCode("Partial") or an empty string throws IllegalArgumentException
       * instead of returning null.
       */
      fun fromCode(code: kotlin.String): ClaimProcessingCodes =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ClaimProcessingCodes")
    }
  }

  // Has the same four codes and system as FinancialResourceStatusCodes but is a separate type, so
  // a value of one cannot be used where the other is expected. The status field is typed with
  // FinancialResourceStatusCodes.
  enum class ClaimResponseStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Active("active", "http://hl7.org/fhir/fm-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/fm-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/fm-status", "Draft"),
    /**
     * Constant names cannot contain hyphens, so entered-in-error exists only as the code string,
     * and toString and fromCode both use that string.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/fm-status", "Entered in Error");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): ClaimResponseStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ClaimResponseStatus")
    }
  }

  // code is required. The three optional sequence numbers narrow where the error applies, and a
  // null means that level is not given.
  @Serializable(with = ClaimResponseErrorSerializer::class)
  data class Error(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val itemSequence: PositiveInt? = null,
    val detailSequence: PositiveInt? = null,
    val subDetailSequence: PositiveInt? = null,
    val code: CodeableConcept,
    val expression: List<String> = emptyList(),
  ) : BackboneElement()

  // type and when are both required; when is a choice between one point in time and a period, and
  // it needs backticks because when is a Kotlin keyword.
  @Serializable(with = ClaimResponseEventSerializer::class)
  data class Event(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val `when`: ClaimResponse.Event.When,
  ) : BackboneElement() {

    /**
     * Follows the same pattern as Serviced: the nested DateTime and Period names hide the model
     * types, so the payloads are qualified.
     */
    @Serializable(with = ClaimResponseEventWhenSerializer::class)
    sealed interface When {
      data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : ClaimResponse.Event.When
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : ClaimResponse.Event.When

      fun asDateTime(): DateTime? = this as? DateTime
      fun asPeriod(): Period? = this as? Period

      companion object {
        /**
         * DateTime takes priority over Period. With both null the result is null, which Event
         * cannot hold because when is non-null, so a caller must handle that case before
         * constructing an Event.
         */
        internal fun from(
          whenDateTime: dev.ohs.fhir.model.r5.DateTime?,
          whenPeriod: dev.ohs.fhir.model.r5.Period?,
        ): ClaimResponse.Event.When? =
          when {
            whenDateTime != null -> DateTime(whenDateTime)
            whenPeriod != null -> Period(whenPeriod)
            else -> null
          }
      }
    }
  }

  // Enum behind ClaimResponse.status and the Builder's status. It prints and looks up values by
  // code, the same way ClaimProcessingCodes does.
  enum class FinancialResourceStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Active("active", "http://hl7.org/fhir/fm-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/fm-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/fm-status", "Draft"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/fm-status", "Entered in Error");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Any code outside the four listed throws IllegalArgumentException, so unknown status
       * strings never become a value of this enum.
       */
      fun fromCode(code: kotlin.String): FinancialResourceStatusCodes =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum FinancialResourceStatusCodes")
    }
  }

  // sequence, focal and coverage have no defaults and must be given on construction;
  // businessArrangement and claimResponse are optional.
  @Serializable(with = ClaimResponseInsuranceSerializer::class)
  data class Insurance(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val sequence: PositiveInt,
    val focal: Boolean,
    val coverage: Reference,
    val businessArrangement: String? = null,
    val claimResponse: Reference? = null,
  ) : BackboneElement()

  // Response to one submitted line, keyed by its required itemSequence. Detail and SubDetail
  // repeat the pattern one and two levels down, keyed by detailSequence and subDetailSequence.
  // Each level may carry its own adjudication list, review outcome and note numbers.
  @Serializable(with = ClaimResponseItemSerializer::class)
  data class Item(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val itemSequence: PositiveInt,
    val traceNumber: List<Identifier> = emptyList(),
    val noteNumber: List<PositiveInt> = emptyList(),
    val reviewOutcome: ClaimResponse.Item.ReviewOutcome? = null,
    val adjudication: List<ClaimResponse.Item.Adjudication> = emptyList(),
    val detail: List<ClaimResponse.Item.Detail> = emptyList(),
  ) : BackboneElement() {

    /**
     * One adjudication shape shared by the top-level adjudication list and by every Item and
     * AddItem level. category is required, and reason, amount and quantity are optional.
     */
    @Serializable(with = ClaimResponseItemAdjudicationSerializer::class)
    data class Adjudication(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val category: CodeableConcept,
      val reason: CodeableConcept? = null,
      val amount: Money? = null,
      val quantity: Quantity? = null,
    ) : BackboneElement()

    /**
     * Unlike AddItem.Detail, this level is keyed by a required detailSequence and carries no
     * pricing fields of its own.
     */
    @Serializable(with = ClaimResponseItemDetailSerializer::class)
    data class Detail(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val detailSequence: PositiveInt,
      val traceNumber: List<Identifier> = emptyList(),
      val noteNumber: List<PositiveInt> = emptyList(),
      val reviewOutcome: ClaimResponse.Item.ReviewOutcome? = null,
      val adjudication: List<ClaimResponse.Item.Adjudication> = emptyList(),
      val subDetail: List<ClaimResponse.Item.Detail.SubDetail> = emptyList(),
    ) : BackboneElement() {

      /**
       * Leaf of the Item tree, keyed by a required subDetailSequence, with no further nesting.
       */
      @Serializable(with = ClaimResponseItemDetailSubDetailSerializer::class)
      data class SubDetail(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val subDetailSequence: PositiveInt,
        val traceNumber: List<Identifier> = emptyList(),
        val noteNumber: List<PositiveInt> = emptyList(),
        val reviewOutcome: ClaimResponse.Item.ReviewOutcome? = null,
        val adjudication: List<ClaimResponse.Item.Adjudication> = emptyList(),
      ) : BackboneElement()
    }

    /**
     * AddItem, its Detail and its SubDetail reuse this type as well, so any field added here
     * appears at every level of both trees.
     */
    @Serializable(with = ClaimResponseItemReviewOutcomeSerializer::class)
    data class ReviewOutcome(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val decision: CodeableConcept? = null,
      val reason: List<CodeableConcept> = emptyList(),
      val preAuthRef: String? = null,
      val preAuthPeriod: Period? = null,
    ) : BackboneElement()
  }

  // type and amount are required. adjustment, adjustmentReason, date and identifier are optional
  // and default to null.
  @Serializable(with = ClaimResponsePaymentSerializer::class)
  data class Payment(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val adjustment: Money? = null,
    val adjustmentReason: CodeableConcept? = null,
    val date: Date? = null,
    val amount: Money,
    val identifier: Identifier? = null,
  ) : BackboneElement()

  // text is required. number is an optional positive integer, and under FHIR rules the noteNumber
  // lists on items refer to it.
  @Serializable(with = ClaimResponseProcessNoteSerializer::class)
  data class ProcessNote(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val number: PositiveInt? = null,
    val type: CodeableConcept? = null,
    val text: String,
    val language: CodeableConcept? = null,
  ) : BackboneElement()

  // Same four codes and system as ClaimProcessingCodes but a distinct type; ClaimResponse.outcome
  // is typed with ClaimProcessingCodes, not this enum.
  enum class RemittanceOutcome(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Queued("queued", "http://hl7.org/fhir/claim-outcome", "Queued"),
    Complete("complete", "http://hl7.org/fhir/claim-outcome", "Processing Complete"),
    Error("error", "http://hl7.org/fhir/claim-outcome", "Error"),
    Partial("partial", "http://hl7.org/fhir/claim-outcome", "Partial Processing");

    /**
     * As in the other enums, printing yields the code, for example queued for Queued.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * The lookup is exact: fromCode("error") returns Error, and any other spelling throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): RemittanceOutcome =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum RemittanceOutcome")
    }
  }

  // Both category and amount are required, so a total cannot be recorded without a money value.
  @Serializable(with = ClaimResponseTotalSerializer::class)
  data class Total(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val category: CodeableConcept,
    val amount: Money,
  ) : BackboneElement()

  // Codes for the use field, three entries that are printed and looked up by their code strings.
  enum class Use(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Claim("claim", "http://hl7.org/fhir/claim-use", "Claim"),
    Preauthorization("preauthorization", "http://hl7.org/fhir/claim-use", "Preauthorization"),
    Predetermination("predetermination", "http://hl7.org/fhir/claim-use", "Predetermination");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("preauthorization") returns Preauthorization, and an unknown or differently cased
       * code throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): Use =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum Use")
    }
  }
}
