/*
 * Defines an immutable claim-response record and all its nested parts, each paired with a mutable
 * builder. Callers read a value, turn it into builders with toBuilder, edit those, and call build
 * to get a new immutable value. Data moves down the tree on toBuilder and back up on build: each
 * parent hands the work for each child to that child's own toBuilder or build, field by field and
 * list by list. Fields a value cannot lack are constructor arguments of its builder, while the
 * rest start as null or as empty lists. Two sealed choice types hold a value that may take one of
 * several forms, and two enums map short codes to constants and back. Each serializable type names
 * its own serializer class, so those classes, not default field-by-field serialization, decide the
 * wire format.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ClaimResponseAddItemDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimResponseAddItemDetailSubDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimResponseAddItemLocationSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimResponseAddItemSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimResponseAddItemServicedSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimResponseErrorSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimResponseInsuranceSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimResponseItemAdjudicationSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimResponseItemDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimResponseItemDetailSubDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimResponseItemSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimResponsePaymentSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimResponseProcessNoteSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimResponseSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimResponseTotalSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Response to a claim predetermination or preauthorization. */
@SerialName("ClaimResponse")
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
  val status: Enumeration<ClaimResponse.FinancialResourceStatusCodes>,
  val type: dev.ohs.fhir.model.r4b.CodeableConcept,
  val subType: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val use: Enumeration<ClaimResponse.Use>,
  val patient: dev.ohs.fhir.model.r4b.Reference,
  val created: DateTime,
  val insurer: dev.ohs.fhir.model.r4b.Reference,
  val requestor: dev.ohs.fhir.model.r4b.Reference? = null,
  val request: dev.ohs.fhir.model.r4b.Reference? = null,
  val outcome: Enumeration<dev.ohs.fhir.model.r4b.terminologies.RemittanceOutcome>,
  val disposition: String? = null,
  val preAuthRef: String? = null,
  val preAuthPeriod: dev.ohs.fhir.model.r4b.Period? = null,
  val payeeType: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val item: List<ClaimResponse.Item> = emptyList(),
  val addItem: List<ClaimResponse.AddItem> = emptyList(),
  val adjudication: List<ClaimResponse.Item.Adjudication> = emptyList(),
  val total: List<ClaimResponse.Total> = emptyList(),
  val payment: ClaimResponse.Payment? = null,
  val fundsReserve: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val formCode: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val form: Attachment? = null,
  val processNote: List<ClaimResponse.ProcessNote> = emptyList(),
  val communicationRequest: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val insurance: List<ClaimResponse.Insurance> = emptyList(),
  val error: List<ClaimResponse.Error> = emptyList(),
) : DomainResource() {
  // Hands the seven fields that have no default straight to the Builder constructor. The
  // object-valued ones are turned into builders, while status, use and outcome pass through as the
  // same Enumeration values, because the builder stores enumerations as they are. The also block
  // then fills each optional field. Nullable ones go through ?.toBuilder, so a null stays null.
  // Lists go through map plus toMutableList, so the builder gets its own new mutable list in the
  // same order. Appending to b.item later leaves this object's item list unchanged.
  override fun toBuilder(): Builder = Builder(status, type.toBuilder(), use, patient.toBuilder(), created.toBuilder(), insurer.toBuilder(), outcome).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Each contained resource becomes a Resource.Builder through its own toBuilder, so that
    // resource's toBuilder decides which kind of builder comes back.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.subType = subType?.toBuilder()
    b.requestor = requestor?.toBuilder()
    b.request = request?.toBuilder()
    // disposition and preAuthRef are this package's String type, which has a Builder, not
    // kotlin.String; id is the only kotlin.String field here.
    b.disposition = disposition?.toBuilder()
    b.preAuthRef = preAuthRef?.toBuilder()
    b.preAuthPeriod = preAuthPeriod?.toBuilder()
    b.payeeType = payeeType?.toBuilder()
    b.item = item.map { it.toBuilder() }.toMutableList()
    b.addItem = addItem.map { it.toBuilder() }.toMutableList()
    // The response-level adjudication list reuses Item.Adjudication, the same type carried by
    // items, details, subdetails and added lines, so a change to that type reaches all of these
    // levels.
    b.adjudication = adjudication.map { it.toBuilder() }.toMutableList()
    b.total = total.map { it.toBuilder() }.toMutableList()
    b.payment = payment?.toBuilder()
    b.fundsReserve = fundsReserve?.toBuilder()
    b.formCode = formCode?.toBuilder()
    b.form = form?.toBuilder()
    b.processNote = processNote.map { it.toBuilder() }.toMutableList()
    b.communicationRequest = communicationRequest.map { it.toBuilder() }.toMutableList()
    b.insurance = insurance.map { it.toBuilder() }.toMutableList()
    b.error = error.map { it.toBuilder() }.toMutableList()
  }

  // Mutable counterpart that build turns back into a ClaimResponse. The seven constructor
  // parameters are exactly the fields ClaimResponse requires, so no builder can exist without them
  // and build never has to invent a value. Everything else may be left at null or at an empty
  // list. Each property is an open var, so a subclass may override any of them.
  open class Builder(
    open var status: Enumeration<ClaimResponse.FinancialResourceStatusCodes>,
    open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
    open var use: Enumeration<ClaimResponse.Use>,
    open var patient: dev.ohs.fhir.model.r4b.Reference.Builder,
    open var created: DateTime.Builder,
    open var insurer: dev.ohs.fhir.model.r4b.Reference.Builder,
    open var outcome: Enumeration<dev.ohs.fhir.model.r4b.terminologies.RemittanceOutcome>,
  ) : DomainResource.Builder() {
    /**
     * Optional fields start unset; leaving one null makes build pass null, which the ClaimResponse
     * constructor accepts because every nullable parameter there also defaults to null.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    /**
     * Lists start empty and may be replaced whole or appended to. build maps each entry in order,
     * so an empty list builds to an empty list, never to null.
     */
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var subType: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var requestor: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var request: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var disposition: String.Builder? = null
    open var preAuthRef: String.Builder? = null
    open var preAuthPeriod: dev.ohs.fhir.model.r4b.Period.Builder? = null
    open var payeeType: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    /**
     * build turns these entries into Items one by one in list order. It does not check
     * itemSequence values for duplicates or gaps, so two builders with the same sequence both come
     * through.
     */
    open var item: MutableList<ClaimResponse.Item.Builder> = mutableListOf()
    open var addItem: MutableList<ClaimResponse.AddItem.Builder> = mutableListOf()
    open var adjudication: MutableList<ClaimResponse.Item.Adjudication.Builder> = mutableListOf()
    open var total: MutableList<ClaimResponse.Total.Builder> = mutableListOf()
    /**
     * payment is a single optional block, unlike total and item, which are lists.
     */
    open var payment: ClaimResponse.Payment.Builder? = null
    open var fundsReserve: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var formCode: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var form: Attachment.Builder? = null
    open var processNote: MutableList<ClaimResponse.ProcessNote.Builder> = mutableListOf()
    open var communicationRequest: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var insurance: MutableList<ClaimResponse.Insurance.Builder> = mutableListOf()
    open var error: MutableList<ClaimResponse.Error.Builder> = mutableListOf()

    /**
     * Builds each child builder and passes the results by name to the ClaimResponse constructor.
     * Required fields call build directly, nullable ones use ?.build so an unset field stays null,
     * and lists map each builder to its value. The Enumeration fields and id go through unchanged.
     * map makes a new list on each call, so replacing or appending to a builder list afterwards
     * does not change the lists of an object already built, and calling build twice gives two
     * separate ClaimResponse objects from the same state.
     */
    override fun build(): ClaimResponse = ClaimResponse(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      identifier = identifier.map { it.build() },
      status = status,
      type = type.build(),
      subType = subType?.build(),
      use = use,
      patient = patient.build(),
      created = created.build(),
      insurer = insurer.build(),
      requestor = requestor?.build(),
      request = request?.build(),
      outcome = outcome,
      disposition = disposition?.build(),
      preAuthRef = preAuthRef?.build(),
      preAuthPeriod = preAuthPeriod?.build(),
      payeeType = payeeType?.build(),
      item = item.map { it.build() },
      addItem = addItem.map { it.build() },
      adjudication = adjudication.map { it.build() },
      total = total.map { it.build() },
      payment = payment?.build(),
      fundsReserve = fundsReserve?.build(),
      formCode = formCode?.build(),
      form = form?.build(),
      processNote = processNote.map { it.build() },
      communicationRequest = communicationRequest.map { it.build() },
      insurance = insurance.map { it.build() },
      error = error.map { it.build() },
    )
  }

  // Element for an added line. productOrService is its only required field, so its builder takes
  // just that. itemSequence, detailSequence and subdetailSequence are lists of positive ints that
  // may each be empty, and nothing here checks them against the sequences in item. The field is
  // spelled subdetailSequence here, while Error and Item.Detail.SubDetail use subDetailSequence.
  @Serializable(with = ClaimResponseAddItemSerializer::class)
  data class AddItem(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val itemSequence: List<PositiveInt> = emptyList(),
    val detailSequence: List<PositiveInt> = emptyList(),
    val subdetailSequence: List<PositiveInt> = emptyList(),
    val provider: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
    val productOrService: dev.ohs.fhir.model.r4b.CodeableConcept,
    val modifier: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val programCode: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val serviced: ClaimResponse.AddItem.Serviced? = null,
    val location: ClaimResponse.AddItem.Location? = null,
    val quantity: Quantity? = null,
    val unitPrice: Money? = null,
    val factor: Decimal? = null,
    val net: Money? = null,
    val bodySite: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val subSite: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val noteNumber: List<PositiveInt> = emptyList(),
    val adjudication: List<ClaimResponse.Item.Adjudication> = emptyList(),
    val detail: List<ClaimResponse.AddItem.Detail> = emptyList(),
  ) : BackboneElement() {
    /**
     * Passes productOrService as a builder to the constructor, then fills the optional fields in
     * declaration order, keeping nulls as null and copying each list into a new mutable list.
     */
    open fun toBuilder(): Builder = Builder(productOrService.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.itemSequence = itemSequence.map { it.toBuilder() }.toMutableList()
      b.detailSequence = detailSequence.map { it.toBuilder() }.toMutableList()
      b.subdetailSequence = subdetailSequence.map { it.toBuilder() }.toMutableList()
      b.provider = provider.map { it.toBuilder() }.toMutableList()
      b.modifier = modifier.map { it.toBuilder() }.toMutableList()
      b.programCode = programCode.map { it.toBuilder() }.toMutableList()
      // serviced and location cross over as the same choice values, not as builders, because the
      // builder stores Serviced and Location themselves. Changing either on the builder means
      // assigning a new variant, such as Serviced.Date wrapping a date, or null.
      b.serviced = serviced
      b.location = location
      b.quantity = quantity?.toBuilder()
      b.unitPrice = unitPrice?.toBuilder()
      b.factor = factor?.toBuilder()
      b.net = net?.toBuilder()
      b.bodySite = bodySite?.toBuilder()
      b.subSite = subSite.map { it.toBuilder() }.toMutableList()
      b.noteNumber = noteNumber.map { it.toBuilder() }.toMutableList()
      b.adjudication = adjudication.map { it.toBuilder() }.toMutableList()
      b.detail = detail.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Unlike ClaimResponse.Builder, this builder extends no base builder and its build is not an
     * override. The same holds for every nested builder in this file.
     */
    open class Builder(
      open var productOrService: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var itemSequence: MutableList<PositiveInt.Builder> = mutableListOf()
      open var detailSequence: MutableList<PositiveInt.Builder> = mutableListOf()
      open var subdetailSequence: MutableList<PositiveInt.Builder> = mutableListOf()
      open var provider: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
      open var modifier: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var programCode: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var serviced: ClaimResponse.AddItem.Serviced? = null
      open var location: ClaimResponse.AddItem.Location? = null
      open var quantity: Quantity.Builder? = null
      open var unitPrice: Money.Builder? = null
      open var factor: Decimal.Builder? = null
      open var net: Money.Builder? = null
      open var bodySite: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var subSite: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var noteNumber: MutableList<PositiveInt.Builder> = mutableListOf()
      open var adjudication: MutableList<ClaimResponse.Item.Adjudication.Builder> = mutableListOf()
      open var detail: MutableList<ClaimResponse.AddItem.Detail.Builder> = mutableListOf()

      /**
       * Rebuilds the added line with each child built in turn. serviced and location come out as
       * the very objects held in the builder, and detail entries build their own subDetail lists,
       * so one call finishes the whole added-line subtree.
       */
      open fun build(): ClaimResponse.AddItem = ClaimResponse.AddItem(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        itemSequence = itemSequence.map { it.build() },
        detailSequence = detailSequence.map { it.build() },
        subdetailSequence = subdetailSequence.map { it.build() },
        provider = provider.map { it.build() },
        productOrService = productOrService.build(),
        modifier = modifier.map { it.build() },
        programCode = programCode.map { it.build() },
        serviced = serviced,
        location = location,
        quantity = quantity?.build(),
        unitPrice = unitPrice?.build(),
        factor = factor?.build(),
        net = net?.build(),
        bodySite = bodySite?.build(),
        subSite = subSite.map { it.build() },
        noteNumber = noteNumber.map { it.build() },
        adjudication = adjudication.map { it.build() },
        detail = detail.map { it.build() },
      )
    }

    /**
     * Second level of an added line, with its own pricing fields and a subDetail list one level
     * deeper. Unlike AddItem, it has no sequence lists and no provider, programCode, serviced,
     * location, bodySite or subSite fields.
     */
    @Serializable(with = ClaimResponseAddItemDetailSerializer::class)
    data class Detail(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val productOrService: dev.ohs.fhir.model.r4b.CodeableConcept,
      val modifier: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
      val quantity: Quantity? = null,
      val unitPrice: Money? = null,
      val factor: Decimal? = null,
      val net: Money? = null,
      val noteNumber: List<PositiveInt> = emptyList(),
      val adjudication: List<ClaimResponse.Item.Adjudication> = emptyList(),
      val subDetail: List<ClaimResponse.AddItem.Detail.SubDetail> = emptyList(),
    ) : BackboneElement() {
      /**
       * Follows the same pattern as AddItem.toBuilder: productOrService goes to the constructor,
       * and each optional field follows with nulls kept as null and lists copied into new mutable
       * lists.
       */
      open fun toBuilder(): Builder = Builder(productOrService.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.modifier = modifier.map { it.toBuilder() }.toMutableList()
        b.quantity = quantity?.toBuilder()
        b.unitPrice = unitPrice?.toBuilder()
        b.factor = factor?.toBuilder()
        b.net = net?.toBuilder()
        b.noteNumber = noteNumber.map { it.toBuilder() }.toMutableList()
        b.adjudication = adjudication.map { it.toBuilder() }.toMutableList()
        b.subDetail = subDetail.map { it.toBuilder() }.toMutableList()
      }

      open class Builder(
        open var productOrService: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var modifier: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
        open var quantity: Quantity.Builder? = null
        open var unitPrice: Money.Builder? = null
        open var factor: Decimal.Builder? = null
        open var net: Money.Builder? = null
        open var noteNumber: MutableList<PositiveInt.Builder> = mutableListOf()
        open var adjudication: MutableList<ClaimResponse.Item.Adjudication.Builder> = mutableListOf()
        open var subDetail: MutableList<ClaimResponse.AddItem.Detail.SubDetail.Builder> = mutableListOf()

        /**
         * subDetail is built last, entry by entry, through SubDetail.Builder.build, so a built
         * Detail holds finished SubDetail values at every depth.
         */
        open fun build(): ClaimResponse.AddItem.Detail = ClaimResponse.AddItem.Detail(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          productOrService = productOrService.build(),
          modifier = modifier.map { it.build() },
          quantity = quantity?.build(),
          unitPrice = unitPrice?.build(),
          factor = factor?.build(),
          net = net?.build(),
          noteNumber = noteNumber.map { it.build() },
          adjudication = adjudication.map { it.build() },
          subDetail = subDetail.map { it.build() },
        )
      }

      /**
       * Deepest level of an added line. It has the same pricing and adjudication fields as Detail,
       * but no further nesting, so its builder has no subDetail list.
       */
      @Serializable(with = ClaimResponseAddItemDetailSubDetailSerializer::class)
      data class SubDetail(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val productOrService: dev.ohs.fhir.model.r4b.CodeableConcept,
        val modifier: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
        val quantity: Quantity? = null,
        val unitPrice: Money? = null,
        val factor: Decimal? = null,
        val net: Money? = null,
        val noteNumber: List<PositiveInt> = emptyList(),
        val adjudication: List<ClaimResponse.Item.Adjudication> = emptyList(),
      ) : BackboneElement() {
        /**
         * Conversion matches Detail.toBuilder, minus the subDetail list.
         */
        open fun toBuilder(): Builder = Builder(productOrService.toBuilder()).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.modifier = modifier.map { it.toBuilder() }.toMutableList()
          b.quantity = quantity?.toBuilder()
          b.unitPrice = unitPrice?.toBuilder()
          b.factor = factor?.toBuilder()
          b.net = net?.toBuilder()
          b.noteNumber = noteNumber.map { it.toBuilder() }.toMutableList()
          b.adjudication = adjudication.map { it.toBuilder() }.toMutableList()
        }

        open class Builder(
          open var productOrService: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var modifier: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
          open var quantity: Quantity.Builder? = null
          open var unitPrice: Money.Builder? = null
          open var factor: Decimal.Builder? = null
          open var net: Money.Builder? = null
          open var noteNumber: MutableList<PositiveInt.Builder> = mutableListOf()
          open var adjudication: MutableList<ClaimResponse.Item.Adjudication.Builder> = mutableListOf()

          /**
           * Builds the subdetail with productOrService required and every other field either built
           * from its builder, left null, or mapped from its list.
           */
          open fun build(): ClaimResponse.AddItem.Detail.SubDetail = ClaimResponse.AddItem.Detail.SubDetail(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            productOrService = productOrService.build(),
            modifier = modifier.map { it.build() },
            quantity = quantity?.build(),
            unitPrice = unitPrice?.build(),
            factor = factor?.build(),
            net = net?.build(),
            noteNumber = noteNumber.map { it.build() },
            adjudication = adjudication.map { it.build() },
          )
        }
      }
    }

    /**
     * Choice for where an added line was performed. A value takes one form, decided by which
     * wrapper class it is. Each of the three variants here wraps one value of the package type it
     * is named after.
     */
    @Serializable(with = ClaimResponseAddItemLocationSerializer::class)
    sealed interface Location {
      /**
       * Each as function is a safe cast: it returns this when the value is that variant and null
       * otherwise. A Location.Address therefore gives null from asCodeableConcept and from
       * asReference, so callers can chain these with ?: to try the forms in turn.
       */
      fun asCodeableConcept(): ClaimResponse.AddItem.Location.CodeableConcept? = this as? ClaimResponse.AddItem.Location.CodeableConcept
      fun asAddress(): ClaimResponse.AddItem.Location.Address? = this as? ClaimResponse.AddItem.Location.Address
      fun asReference(): ClaimResponse.AddItem.Location.Reference? = this as? ClaimResponse.AddItem.Location.Reference

      /**
       * Inside Location, the names CodeableConcept, Address and Reference mean these wrappers, so
       * the package types they hold are written out in full.
       */
      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : ClaimResponse.AddItem.Location
      data class Address(val value: dev.ohs.fhir.model.r4b.Address) : ClaimResponse.AddItem.Location
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : ClaimResponse.AddItem.Location

      companion object {
        /**
         * Turns up to three separate nullable inputs into one Location. The when tests them in a
         * fixed order and the first non-null one wins. from(cc, addr, null) gives
         * CodeableConcept(cc) and drops addr without any error; from(null, null, ref) gives
         * Reference(ref); all three null give null.
         */
        fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
          addressValue: dev.ohs.fhir.model.r4b.Address?,
          referenceValue: dev.ohs.fhir.model.r4b.Reference?,
        ): ClaimResponse.AddItem.Location? = when {
          codeableConceptValue != null -> ClaimResponse.AddItem.Location.CodeableConcept(codeableConceptValue)
          addressValue != null -> ClaimResponse.AddItem.Location.Address(addressValue)
          referenceValue != null -> ClaimResponse.AddItem.Location.Reference(referenceValue)
          else -> null
        }
      }
    }

    /**
     * Choice between a single date and a period, built the same way as Location and offering the
     * same safe-cast accessors.
     */
    @Serializable(with = ClaimResponseAddItemServicedSerializer::class)
    sealed interface Serviced {
      /**
       * Each accessor returns null for the other variant; for example, asPeriod on a Serviced.Date
       * gives null.
       */
      fun asDate(): ClaimResponse.AddItem.Serviced.Date? = this as? ClaimResponse.AddItem.Serviced.Date
      fun asPeriod(): ClaimResponse.AddItem.Serviced.Period? = this as? ClaimResponse.AddItem.Serviced.Period

      /**
       * Inside Serviced, a bare Date or Period would mean these wrappers, so the package types
       * they wrap are fully qualified.
       */
      data class Date(val value: dev.ohs.fhir.model.r4b.Date) : ClaimResponse.AddItem.Serviced
      data class Period(val value: dev.ohs.fhir.model.r4b.Period) : ClaimResponse.AddItem.Serviced

      companion object {
        /**
         * The date is checked before the period, so when both are given the period is dropped:
         * from(d, p) yields Date(d), from(null, p) yields Period(p), and from(null, null) yields
         * null.
         */
        fun from(
          dateValue: dev.ohs.fhir.model.r4b.Date?,
          periodValue: dev.ohs.fhir.model.r4b.Period?,
        ): ClaimResponse.AddItem.Serviced? = when {
          dateValue != null -> ClaimResponse.AddItem.Serviced.Date(dateValue)
          periodValue != null -> ClaimResponse.AddItem.Serviced.Period(periodValue)
          else -> null
        }
      }
    }
  }

  // Error entry that may point at a line through up to three optional single sequence numbers,
  // unlike Item and its levels, where the sequence is required. Only code is required, so
  // Error.Builder takes just that.
  @Serializable(with = ClaimResponseErrorSerializer::class)
  data class Error(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val itemSequence: PositiveInt? = null,
    val detailSequence: PositiveInt? = null,
    val subDetailSequence: PositiveInt? = null,
    val code: dev.ohs.fhir.model.r4b.CodeableConcept,
  ) : BackboneElement() {
    /**
     * The three sequence numbers are converted independently, so any mix of set and unset numbers
     * survives the round trip; nothing requires detailSequence to come with itemSequence.
     */
    open fun toBuilder(): Builder = Builder(code.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.itemSequence = itemSequence?.toBuilder()
      b.detailSequence = detailSequence?.toBuilder()
      b.subDetailSequence = subDetailSequence?.toBuilder()
    }

    open class Builder(
      open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var itemSequence: PositiveInt.Builder? = null
      open var detailSequence: PositiveInt.Builder? = null
      open var subDetailSequence: PositiveInt.Builder? = null

      /**
       * Builds code directly because it is required; each sequence builder left null gives a null
       * field.
       */
      open fun build(): ClaimResponse.Error = ClaimResponse.Error(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        itemSequence = itemSequence?.build(),
        detailSequence = detailSequence?.build(),
        subDetailSequence = subDetailSequence?.build(),
        code = code.build(),
      )
    }
  }

  // Status codes for the resource. Each constant carries its wire code, the code system it belongs
  // to and a display text. All four constants share the same system. display is declared nullable,
  // though every constant here sets it.
  enum class FinancialResourceStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/fm-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/fm-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/fm-status", "Draft"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/fm-status", "Entered in Error"),
    ;

    /**
     * Returns the wire code, not the constant name, so Entered_In_Error prints as entered-in-error
     * in string templates and logs.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Reverse of code, matching the exact, case-sensitive string: fromCode("draft") gives Draft,
       * while fromCode("Draft"), an empty string or any unknown code throws
       * IllegalArgumentException with the code in its message. Only the code is compared, never
       * the system.
       */
      fun fromCode(code: kotlin.String): FinancialResourceStatusCodes =
        when (code) {
          "active" -> Active
          "cancelled" -> Cancelled
          "draft" -> Draft
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum FinancialResourceStatusCodes")
        }
    }
  }

  // Coverage entry with three required fields, sequence, focal and coverage, which become the
  // builder's constructor arguments. focal is this package's Boolean type, not kotlin.Boolean,
  // since it has a Boolean.Builder.
  @Serializable(with = ClaimResponseInsuranceSerializer::class)
  data class Insurance(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val sequence: PositiveInt,
    val focal: Boolean,
    val coverage: dev.ohs.fhir.model.r4b.Reference,
    val businessArrangement: String? = null,
    val claimResponse: dev.ohs.fhir.model.r4b.Reference? = null,
  ) : BackboneElement() {
    /**
     * Passes the three required values as builders, in the same order as the Builder constructor,
     * then sets the two optional ones.
     */
    open fun toBuilder(): Builder = Builder(sequence.toBuilder(), focal.toBuilder(), coverage.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.businessArrangement = businessArrangement?.toBuilder()
      b.claimResponse = claimResponse?.toBuilder()
    }

    open class Builder(
      open var sequence: PositiveInt.Builder,
      open var focal: Boolean.Builder,
      open var coverage: dev.ohs.fhir.model.r4b.Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var businessArrangement: String.Builder? = null
      open var claimResponse: dev.ohs.fhir.model.r4b.Reference.Builder? = null

      /**
       * Builds the three required fields directly; businessArrangement and claimResponse stay null
       * when unset.
       */
      open fun build(): ClaimResponse.Insurance = ClaimResponse.Insurance(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        sequence = sequence.build(),
        focal = focal.build(),
        coverage = coverage.build(),
        businessArrangement = businessArrangement?.build(),
        claimResponse = claimResponse?.build(),
      )
    }
  }

  // Per-line entry keyed by a required itemSequence. Details nest under it, and subdetails under
  // those, each level with its own required sequence number and its own note numbers and
  // adjudications.
  @Serializable(with = ClaimResponseItemSerializer::class)
  data class Item(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val itemSequence: PositiveInt,
    val noteNumber: List<PositiveInt> = emptyList(),
    val adjudication: List<ClaimResponse.Item.Adjudication> = emptyList(),
    val detail: List<ClaimResponse.Item.Detail> = emptyList(),
  ) : BackboneElement() {
    /**
     * itemSequence is required, so it goes to the constructor; notes, adjudications and details
     * are copied into new mutable lists of builders.
     */
    open fun toBuilder(): Builder = Builder(itemSequence.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.noteNumber = noteNumber.map { it.toBuilder() }.toMutableList()
      b.adjudication = adjudication.map { it.toBuilder() }.toMutableList()
      b.detail = detail.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var itemSequence: PositiveInt.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var noteNumber: MutableList<PositiveInt.Builder> = mutableListOf()
      open var adjudication: MutableList<ClaimResponse.Item.Adjudication.Builder> = mutableListOf()
      open var detail: MutableList<ClaimResponse.Item.Detail.Builder> = mutableListOf()

      /**
       * Detail builders build their own subDetail lists, so one call finishes the whole Item
       * subtree in list order.
       */
      open fun build(): ClaimResponse.Item = ClaimResponse.Item(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        itemSequence = itemSequence.build(),
        noteNumber = noteNumber.map { it.build() },
        adjudication = adjudication.map { it.build() },
        detail = detail.map { it.build() },
      )
    }

    /**
     * Adjudication entry shared by Item, Item.Detail, Item.Detail.SubDetail, AddItem and its
     * levels, and ClaimResponse itself. Only category is required. reason, amount and value are
     * each optional and independent, so an entry may hold an amount, a decimal value, both or
     * neither; nothing here checks which.
     */
    @Serializable(with = ClaimResponseItemAdjudicationSerializer::class)
    data class Adjudication(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val category: dev.ohs.fhir.model.r4b.CodeableConcept,
      val reason: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
      val amount: Money? = null,
      val value: Decimal? = null,
    ) : BackboneElement() {
      /**
       * category goes to the constructor as a builder; the three optional fields follow, each kept
       * null when absent.
       */
      open fun toBuilder(): Builder = Builder(category.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.reason = reason?.toBuilder()
        b.amount = amount?.toBuilder()
        b.value = value?.toBuilder()
      }

      open class Builder(
        open var category: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var reason: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
        open var amount: Money.Builder? = null
        open var value: Decimal.Builder? = null

        /**
         * Builds category directly; reason, amount and value are built only when set.
         */
        open fun build(): ClaimResponse.Item.Adjudication = ClaimResponse.Item.Adjudication(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          category = category.build(),
          reason = reason?.build(),
          amount = amount?.build(),
          value = value?.build(),
        )
      }
    }

    /**
     * Second level under Item. detailSequence is required here, while Error holds the same kind of
     * number as optional.
     */
    @Serializable(with = ClaimResponseItemDetailSerializer::class)
    data class Detail(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val detailSequence: PositiveInt,
      val noteNumber: List<PositiveInt> = emptyList(),
      val adjudication: List<ClaimResponse.Item.Adjudication> = emptyList(),
      val subDetail: List<ClaimResponse.Item.Detail.SubDetail> = emptyList(),
    ) : BackboneElement() {
      /**
       * detailSequence goes to the constructor; each list is copied into a new mutable list of
       * builders.
       */
      open fun toBuilder(): Builder = Builder(detailSequence.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.noteNumber = noteNumber.map { it.toBuilder() }.toMutableList()
        b.adjudication = adjudication.map { it.toBuilder() }.toMutableList()
        b.subDetail = subDetail.map { it.toBuilder() }.toMutableList()
      }

      open class Builder(
        open var detailSequence: PositiveInt.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var noteNumber: MutableList<PositiveInt.Builder> = mutableListOf()
        open var adjudication: MutableList<ClaimResponse.Item.Adjudication.Builder> = mutableListOf()
        open var subDetail: MutableList<ClaimResponse.Item.Detail.SubDetail.Builder> = mutableListOf()

        /**
         * subDetail entries are built in order after the other fields, each through its own
         * builder.
         */
        open fun build(): ClaimResponse.Item.Detail = ClaimResponse.Item.Detail(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          detailSequence = detailSequence.build(),
          noteNumber = noteNumber.map { it.build() },
          adjudication = adjudication.map { it.build() },
          subDetail = subDetail.map { it.build() },
        )
      }

      /**
       * Third level under Item. It ends the nesting, so it has no list of children, only its
       * required subDetailSequence, notes and adjudications.
       */
      @Serializable(with = ClaimResponseItemDetailSubDetailSerializer::class)
      data class SubDetail(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val subDetailSequence: PositiveInt,
        val noteNumber: List<PositiveInt> = emptyList(),
        val adjudication: List<ClaimResponse.Item.Adjudication> = emptyList(),
      ) : BackboneElement() {
        /**
         * subDetailSequence goes to the constructor; notes and adjudications follow as new mutable
         * lists.
         */
        open fun toBuilder(): Builder = Builder(subDetailSequence.toBuilder()).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.noteNumber = noteNumber.map { it.toBuilder() }.toMutableList()
          b.adjudication = adjudication.map { it.toBuilder() }.toMutableList()
        }

        open class Builder(
          open var subDetailSequence: PositiveInt.Builder,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var noteNumber: MutableList<PositiveInt.Builder> = mutableListOf()
          open var adjudication: MutableList<ClaimResponse.Item.Adjudication.Builder> = mutableListOf()

          open fun build(): ClaimResponse.Item.Detail.SubDetail = ClaimResponse.Item.Detail.SubDetail(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            subDetailSequence = subDetailSequence.build(),
            noteNumber = noteNumber.map { it.build() },
            adjudication = adjudication.map { it.build() },
          )
        }
      }
    }
  }

  // Single optional payment block on the response. type and amount are required and become the
  // builder's constructor arguments, while adjustment, adjustmentReason, date and identifier are
  // optional. Nothing here relates adjustment to amount; each is built on its own.
  @Serializable(with = ClaimResponsePaymentSerializer::class)
  data class Payment(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: dev.ohs.fhir.model.r4b.CodeableConcept,
    val adjustment: Money? = null,
    val adjustmentReason: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val date: dev.ohs.fhir.model.r4b.Date? = null,
    val amount: Money,
    val identifier: Identifier? = null,
  ) : BackboneElement() {
    /**
     * type and amount are passed to the constructor in that order, matching the Builder
     * parameters; the four optional fields follow.
     */
    open fun toBuilder(): Builder = Builder(type.toBuilder(), amount.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.adjustment = adjustment?.toBuilder()
      b.adjustmentReason = adjustmentReason?.toBuilder()
      b.date = date?.toBuilder()
      b.identifier = identifier?.toBuilder()
    }

    open class Builder(
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
      open var amount: Money.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var adjustment: Money.Builder? = null
      open var adjustmentReason: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var date: dev.ohs.fhir.model.r4b.Date.Builder? = null
      open var identifier: Identifier.Builder? = null

      /**
       * amount is built directly because it is required; an unset adjustment, reason, date or
       * identifier comes out null.
       */
      open fun build(): ClaimResponse.Payment = ClaimResponse.Payment(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type.build(),
        adjustment = adjustment?.build(),
        adjustmentReason = adjustmentReason?.build(),
        date = date?.build(),
        amount = amount.build(),
        identifier = identifier?.build(),
      )
    }
  }

  // Note attached to the response. Only text is required, held as this package's String type. type
  // is an Enumeration, like status on the resource, so it is passed through unchanged rather than
  // turned into a builder.
  @Serializable(with = ClaimResponseProcessNoteSerializer::class)
  data class ProcessNote(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val number: PositiveInt? = null,
    val type: Enumeration<dev.ohs.fhir.model.r4b.terminologies.NoteType>? = null,
    val text: String,
    val language: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder(text.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.number = number?.toBuilder()
      // Assigned as the same Enumeration value; the builder has no builder form for it.
      b.type = type
      b.language = language?.toBuilder()
    }

    open class Builder(
      open var text: String.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var number: PositiveInt.Builder? = null
      open var type: Enumeration<dev.ohs.fhir.model.r4b.terminologies.NoteType>? = null
      open var language: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null

      /**
       * text is built directly; number and language are built only when set, and type is passed
       * through as held.
       */
      open fun build(): ClaimResponse.ProcessNote = ClaimResponse.ProcessNote(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        number = number?.build(),
        type = type,
        text = text.build(),
        language = language?.build(),
      )
    }
  }

  // Category and amount are both required, so the builder has no optional fields beyond id and the
  // extension lists.
  @Serializable(with = ClaimResponseTotalSerializer::class)
  data class Total(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val category: dev.ohs.fhir.model.r4b.CodeableConcept,
    val amount: Money,
  ) : BackboneElement() {
    /**
     * Both required values are passed to the constructor in category-then-amount order; only the
     * extension lists and id remain to copy.
     */
    open fun toBuilder(): Builder = Builder(category.toBuilder(), amount.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var category: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
      open var amount: Money.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      open fun build(): ClaimResponse.Total = ClaimResponse.Total(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        category = category.build(),
        amount = amount.build(),
      )
    }
  }

  // Three uses a response can have. These constants follow the same code, system and display
  // layout as FinancialResourceStatusCodes, with one system shared by all three.
  enum class Use(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Claim("claim", "http://hl7.org/fhir/claim-use", "Claim"),
    Preauthorization("preauthorization", "http://hl7.org/fhir/claim-use", "Preauthorization"),
    Predetermination("predetermination", "http://hl7.org/fhir/claim-use", "Predetermination"),
    ;

    /**
     * Prints the wire code, so Preauthorization shows as preauthorization.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive match on the code: fromCode("claim") gives Claim, while "Claim", an
       * empty string or any other text throws IllegalArgumentException naming the code.
       */
      fun fromCode(code: kotlin.String): Use =
        when (code) {
          "claim" -> Claim
          "preauthorization" -> Preauthorization
          "predetermination" -> Predetermination
          else -> throw IllegalArgumentException("Unknown code $code for enum Use")
        }
    }
  }
}
