package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.MedicationRequestDispenseRequestInitialFillSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationRequestDispenseRequestSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationRequestSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationRequestSubstitutionAllowedSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationRequestSubstitutionSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Ordering of medication for patient or group
 *
 * An order or request for both supply of the medication and the instructions for administration of the medication to a
 * patient.
 */
@Serializable(with = MedicationRequestSerializer::class)
@SerialName("MedicationRequest")
data class MedicationRequest(
    override val id: kotlin.String? = null,
    override val meta: Meta? = null,
    override val implicitRules: Uri? = null,
    override val language: Code? = null,
    override val text: Narrative? = null,
    override val contained: List<Resource> = listOf(),
    override val extension: List<Extension> = listOf(),
    override val modifierExtension: List<Extension> = listOf(),

    /**
     * External ids for this request
     *
     * Identifiers associated with this medication request that are defined by business processes and/or used to refer to
     * it when a direct URL reference to the resource itself is not appropriate (e.g., in CDA documents, or in written /
     * printed documentation).
     */
    val identifier: List<Identifier> = listOf(),

    /**
     * What request fulfills
     *
     * A plan or request that is fulfilled in whole or in part by this medication request.
     */
    val basedOn: List<Reference> = listOf(),

    /**
     * An order/prescription that is being replaced
     *
     * A link to a resource representing an earlier order or prescription that this order supersedes.
     */
    val priorPrescription: Reference? = null,

    /**
     * Composite request this is part of
     *
     * A shared identifier common to multiple independent Request instances that were activated/authorized more or less
     * simultaneously by a single author. The presence of the same identifier on each request ties those requests together
     * and may have business ramifications in terms of reporting of results, billing, etc. E.g., a requisition number
     * shared by a set of lab tests ordered together, or a prescription number shared by all meds ordered at one time.
     */
    val groupIdentifier: Identifier? = null,

    /**
     * active | on-hold | ended | stopped | completed | cancelled | entered-in-error | draft | unknown
     *
     * A code specifying the current state of the order.  Generally, this will be active or completed state.
     */
    val status: Enumeration<MedicationrequestStatus>,

    /**
     * Reason for current status
     *
     * Captures the reason for the current status.
     */
    val statusReason: CodeableConcept? = null,

    /**
     * When the status was changed
     *
     * The date (and perhaps time) when the status was last changed.
     */
    val statusChanged: DateTime? = null,

    /**
     * proposal | plan | order +
     *
     * Whether the request is a proposal, plan, or an original order.
     */
    val intent: Enumeration<MedicationRequestIntent>,

    /**
     * Type of medication usage
     *
     * Indicates the type of medication request (for example, where the medication is expected to be consumed or
     * administered (i.e. inpatient or outpatient)).
     */
    val category: List<CodeableConcept> = listOf(),

    /**
     * routine | urgent | asap | stat
     *
     * Indicates how quickly the MedicationRequest should be addressed with respect to other requests.
     */
    val priority: Enumeration<RequestPriority>? = null,

    /**
     * True if request is prohibiting action
     *
     * If true indicates that the provider is asking for the patient to either stop taking or to not start taking the
     * specified medication. This attribute should not be confused with the attribute "status" - for "status = stopped"
     * the provider or performer has decided not to start or continue to take the medication. This means that the request
     * is being treated as an "order" as opposed to a "proposal" that can be denied or not acted upon.
     *
     * Rather, this attribute indicates that the request is being made to stop/not start taking the medication.
     * Multiple MedicationRequest instances can be created, some with "doNotPerform = false" and some with "doNotPerform =
     * true".
     */
    val doNotPerform: Boolean? = null,

    /**
     * Medication to be taken
     *
     * Identifies the medication being requested. This is a link to a resource that represents the medication which may be
     * the details of the medication or simply an attribute carrying a code that identifies the medication from a known list
     * of medications.
     */
    val medication: CodeableReference,

    /**
     * Individual for whom medication was ordered
     *
     * The person or animal or group for whom the medication was ordered.
     */
    val subject: Reference,

    /**
     * Information about the source of the medication request
     *
     * The individual, organization, or device that provided the information about the order. For example, a patient's
     * report of what they were prescribed or a nurse or pharmacists reporting a prescription from a primary care provider.
     */
    val informationSource: List<Reference> = listOf(),

    /**
     * Encounter created as part of encounter/admission/stay
     *
     * The Encounter during which this [MedicationRequest] was created or to which the creation of this record is tightly
     * associated.
     */
    val encounter: Reference? = null,

    /**
     * Information to support ordering of the medication
     *
     * Additional information to support the medication request.
     */
    val supportingInformation: List<Reference> = listOf(),

    /**
     * When request was initially authored
     *
     * The date (and perhaps time) when the prescription was initially written or authored on.
     */
    val authoredOn: DateTime? = null,

    /**
     * Who/What requested the Request
     *
     * The individual, organization, or device that initiated the request.
     */
    val requester: Reference? = null,

    /**
     * Reported rather than primary record
     *
     * Indicates if this record was captured as a secondary 'reported' record rather than as an original primary source-of
     * -authority record with its own intrinsic value as a clinical record. A reported record is typically entered by a
     * secondary user into a system based on verbal or other indirect communication such as colleague, family member,
     * admissions, pharmacy. If the original/primary source of the information about the medication statement is unknown,
     * this element will be present and set to true.
     */
    val reported: Boolean? = null,

    /**
     * Desired kind of performer of the medication administration
     *
     * The desired kind of performer for doing the medication administration.
     */
    val performerType: CodeableConcept? = null,

    /**
     * Intended performer of administration
     *
     * The desired performer for doing the medication administration. This is intended to represent practitioners,
     * organizations or related persons (such as care givers) or a specific device that is expected to administer the
     * medication. This element is not intended to identify the actual performer.
     */
    val performer: List<Reference> = listOf(),

    /**
     * Intended type of device for the administration
     *
     * Intended types of devices that will be the subject of the administration of the medication. For example, IV Pump, or
     * Nebulizer.
     */
    val device: List<CodeableReference> = listOf(),

    /**
     * Person who entered the request
     *
     * The person who entered the order on behalf of another individual for example in the case of a verbal or a telephone
     * order.
     */
    val recorder: Reference? = null,

    /**
     * Reason or indication for ordering or not ordering the medication
     *
     * The reason or the indication for ordering medication.
     */
    val reason: List<CodeableReference> = listOf(),

    /**
     * Overall pattern of medication administration
     *
     * The description of the overall pattern of the administration of the medication to the patient.
     */
    val courseOfTherapyType: CodeableConcept? = null,

    /**
     * Associated insurance coverage
     *
     * Insurance plans, coverage extensions, pre-authorizations and/or pre-determinations that may be required for
     * delivering the requested service.
     */
    val insurance: List<Reference> = listOf(),

    /**
     * Information about the prescription
     *
     * Extra information about the prescription that could not be conveyed by the other attributes.
     */
    val note: List<Annotation> = listOf(),

    /**
     * Full representation of the dosage instructions
     *
     * The full representation of the dose of the medication included in all dosage instructions. To be used when multiple
     * dosage instructions are included to represent complex dosing such as increasing or tapering doses.
     */
    val renderedDosageInstruction: Markdown? = null,

    /**
     * Period over which the medication is to be taken
     *
     * The period over which the medication is to be taken after it has been initially administered to the patient. This is
     * typically used for therapies with a recommended duration on their label that the requester wants to override with a
     * different duration.
     */
    val effectiveDosePeriod: Period? = null,

    /**
     * Specific instructions for how the medication should be taken
     *
     * Specific instructions for how the medication is to be used by the patient.
     */
    val dosageInstruction: List<Dosage> = listOf(),

    /**
     * Medication supply authorization
     *
     * Indicates the specific details for the dispense or medication supply part of a medication request (also known as a
     * Medication Prescription or Medication Order). Note that this information is not always sent with the order. There
     * may be in some settings (e.g. hospitals) institutional or system support for completing the dispense details in the
     * pharmacy department.
     */
    val dispenseRequest: DispenseRequest? = null,

    /**
     * Any restrictions on medication substitution
     *
     * Indicates whether or not substitution can or should be part of the dispense. In some cases substitution must happen,
     * in other cases substitution must not happen. This block explains the prescriber's intent. If nothing is specified
     * substitution may be done.
     */
    val substitution: Substitution? = null,

    /**
     * A list of events of interest in the lifecycle
     *
     * Links to Provenance records for past versions of this resource or fulfilling event resources that identify
     * key state transitions or updates that are likely to be relevant to a user looking at the current version of the
     * resource.
     */
    val eventHistory: List<Reference> = listOf(),
) : DomainResource() {
    // Copies this resource into a mutable builder. The four required fields go through the Builder
    // constructor, so a builder never exists without them. Nested values become builders of their
    // own, and lists are copied into new mutable lists, so editing the builder leaves this
    // instance unchanged. status and intent are Enumeration values with no builder form and are
    // handed over as the same instances.
    override fun toBuilder(): Builder = Builder(
        status = status,
        intent = intent,
        medication = medication.toBuilder(),
        subject = subject.toBuilder(),
    ).also { builder ->
        builder.id = id
        // Absent single values become null builders, so build() restores null rather than an empty
        // element.
        builder.meta = meta?.toBuilder()
        builder.implicitRules = implicitRules?.toBuilder()
        builder.language = language?.toBuilder()
        builder.text = text?.toBuilder()
        // Lists are converted element by element. An empty list gives an empty builder list, never
        // null. contained holds builders for resources of any type.
        builder.contained = contained.map { it.toBuilder() }.toMutableList()
        builder.extension = extension.map { it.toBuilder() }.toMutableList()
        builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        builder.identifier = identifier.map { it.toBuilder() }.toMutableList()
        builder.basedOn = basedOn.map { it.toBuilder() }.toMutableList()
        builder.priorPrescription = priorPrescription?.toBuilder()
        builder.groupIdentifier = groupIdentifier?.toBuilder()
        builder.statusReason = statusReason?.toBuilder()
        builder.statusChanged = statusChanged?.toBuilder()
        builder.category = category.map { it.toBuilder() }.toMutableList()
        // priority stays an Enumeration, passed as the same instance. Unlike the other optional
        // fields, it has no builder form.
        builder.priority = priority
        // Boolean in this file is the package's FHIR Boolean, not kotlin.Boolean, because
        // same-package declarations take precedence over Kotlin's default imports. That is why it
        // has a builder of its own and is not copied as a plain value.
        builder.doNotPerform = doNotPerform?.toBuilder()
        builder.informationSource = informationSource.map { it.toBuilder() }.toMutableList()
        builder.encounter = encounter?.toBuilder()
        builder.supportingInformation = supportingInformation.map { it.toBuilder() }.toMutableList()
        builder.authoredOn = authoredOn?.toBuilder()
        builder.requester = requester?.toBuilder()
        builder.reported = reported?.toBuilder()
        builder.performerType = performerType?.toBuilder()
        builder.performer = performer.map { it.toBuilder() }.toMutableList()
        builder.device = device.map { it.toBuilder() }.toMutableList()
        builder.recorder = recorder?.toBuilder()
        builder.reason = reason.map { it.toBuilder() }.toMutableList()
        builder.courseOfTherapyType = courseOfTherapyType?.toBuilder()
        builder.insurance = insurance.map { it.toBuilder() }.toMutableList()
        builder.note = note.map { it.toBuilder() }.toMutableList()
        builder.renderedDosageInstruction = renderedDosageInstruction?.toBuilder()
        builder.effectiveDosePeriod = effectiveDosePeriod?.toBuilder()
        builder.dosageInstruction = dosageInstruction.map { it.toBuilder() }.toMutableList()
        builder.dispenseRequest = dispenseRequest?.toBuilder()
        builder.substitution = substitution?.toBuilder()
        builder.eventHistory = eventHistory.map { it.toBuilder() }.toMutableList()
    }

    // The mandatory elements are constructor parameters. Every other field starts null or empty,
    // matching the data class defaults. So building a fresh Builder gives the same result as
    // calling the constructor with only those four values.
    class Builder(
        var status: Enumeration<MedicationrequestStatus>,
        var intent: Enumeration<MedicationRequestIntent>,
        var medication: CodeableReference.Builder,
        var subject: Reference.Builder,
    ) : DomainResource.Builder() {
        var id: kotlin.String? = null
        var meta: Meta.Builder? = null
        var implicitRules: Uri.Builder? = null
        var language: Code.Builder? = null
        var text: Narrative.Builder? = null
        var contained: MutableList<Resource.Builder> = mutableListOf()
        var extension: MutableList<Extension.Builder> = mutableListOf()
        var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        var identifier: MutableList<Identifier.Builder> = mutableListOf()
        var basedOn: MutableList<Reference.Builder> = mutableListOf()
        var priorPrescription: Reference.Builder? = null
        var groupIdentifier: Identifier.Builder? = null
        var statusReason: CodeableConcept.Builder? = null
        var statusChanged: DateTime.Builder? = null
        var category: MutableList<CodeableConcept.Builder> = mutableListOf()
        var priority: Enumeration<RequestPriority>? = null
        var doNotPerform: Boolean.Builder? = null
        var informationSource: MutableList<Reference.Builder> = mutableListOf()
        var encounter: Reference.Builder? = null
        var supportingInformation: MutableList<Reference.Builder> = mutableListOf()
        var authoredOn: DateTime.Builder? = null
        var requester: Reference.Builder? = null
        var reported: Boolean.Builder? = null
        var performerType: CodeableConcept.Builder? = null
        var performer: MutableList<Reference.Builder> = mutableListOf()
        var device: MutableList<CodeableReference.Builder> = mutableListOf()
        var recorder: Reference.Builder? = null
        var reason: MutableList<CodeableReference.Builder> = mutableListOf()
        var courseOfTherapyType: CodeableConcept.Builder? = null
        var insurance: MutableList<Reference.Builder> = mutableListOf()
        var note: MutableList<Annotation.Builder> = mutableListOf()
        var renderedDosageInstruction: Markdown.Builder? = null
        var effectiveDosePeriod: Period.Builder? = null
        var dosageInstruction: MutableList<Dosage.Builder> = mutableListOf()
        var dispenseRequest: DispenseRequest.Builder? = null
        var substitution: Substitution.Builder? = null
        var eventHistory: MutableList<Reference.Builder> = mutableListOf()

        /**
         * Calls build() on every nested builder, so each call returns a fresh object tree. The
         * builder can be kept, edited further and built again. Lists are snapshotted by map, so
         * later changes to the builder's lists do not reach an earlier result. Named arguments let
         * the order here differ from the declaration order.
         */
        override fun build(): MedicationRequest = MedicationRequest(
            id = id,
            meta = meta?.build(),
            implicitRules = implicitRules?.build(),
            language = language?.build(),
            text = text?.build(),
            contained = contained.map { it.build() },
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            identifier = identifier.map { it.build() },
            basedOn = basedOn.map { it.build() },
            priorPrescription = priorPrescription?.build(),
            groupIdentifier = groupIdentifier?.build(),
            status = status,
            statusReason = statusReason?.build(),
            statusChanged = statusChanged?.build(),
            intent = intent,
            category = category.map { it.build() },
            priority = priority,
            doNotPerform = doNotPerform?.build(),
            medication = medication.build(),
            subject = subject.build(),
            informationSource = informationSource.map { it.build() },
            encounter = encounter?.build(),
            supportingInformation = supportingInformation.map { it.build() },
            authoredOn = authoredOn?.build(),
            requester = requester?.build(),
            reported = reported?.build(),
            performerType = performerType?.build(),
            performer = performer.map { it.build() },
            device = device.map { it.build() },
            recorder = recorder?.build(),
            reason = reason.map { it.build() },
            courseOfTherapyType = courseOfTherapyType?.build(),
            insurance = insurance.map { it.build() },
            note = note.map { it.build() },
            renderedDosageInstruction = renderedDosageInstruction?.build(),
            effectiveDosePeriod = effectiveDosePeriod?.build(),
            dosageInstruction = dosageInstruction.map { it.build() },
            dispenseRequest = dispenseRequest?.build(),
            substitution = substitution?.build(),
            eventHistory = eventHistory.map { it.build() },
        )
    }

    // Exposes the same serializer object named in @Serializable(with = ...). This function and the
    // annotation must keep pointing at the same object, or the two serialization paths diverge.
    companion object {
    }

    /**
     * Medication supply authorization
     *
     * Indicates the specific details for the dispense or medication supply part of a medication request (also known as a
     * Medication Prescription or Medication Order). Note that this information is not always sent with the order. There
     * may be in some settings (e.g. hospitals) institutional or system support for completing the dispense details in the
     * pharmacy department.
     */
    @Serializable(with = MedicationRequestDispenseRequestSerializer::class)
    data class DispenseRequest(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = listOf(),
        override val modifierExtension: List<Extension> = listOf(),

        /**
         * First fill details
         *
         * Indicates the quantity or duration for the first dispense of the medication.
         */
        val initialFill: InitialFill? = null,

        /**
         * Minimum period of time between dispenses
         *
         * The minimum period of time that must occur between dispenses of the medication.
         */
        val dispenseInterval: Duration? = null,

        /**
         * Time period supply is authorized for
         *
         * This indicates the validity period of a prescription (stale dating the Prescription).
         */
        val validityPeriod: Period? = null,

        /**
         * Number of refills authorized
         *
         * An integer indicating the number of times, in addition to the original dispense, (aka refills or repeats) that
         * the patient can receive the prescribed medication. Usage Notes: This integer does not include the original
         * order dispense. This means that if an order indicates dispense 30 tablets plus "3 repeats", then the order can be
         * dispensed a total of 4 times and the patient can receive a total of 120 tablets. A prescription with "0
         * refills" allows a single dispense.
         */
        val numberOfRepeatsAllowed: UnsignedInt? = null,

        /**
         * Amount of medication to supply per dispense
         *
         * The amount that is to be dispensed for one fill.
         */
        val quantity: Quantity? = null,

        /**
         * Number of days supply per dispense
         *
         * Identifies the period time over which the supplied product is expected to be used, or the length of time the
         * dispense is expected to last.
         */
        val expectedSupplyDuration: Duration? = null,

        /**
         * Intended dispenser
         *
         * Indicates the intended dispensing Organization specified by the prescriber.
         */
        val dispenser: Reference? = null,

        /**
         * Additional information for the dispenser
         *
         * Provides additional information to the dispenser, for example, counselling to be provided to the patient.
         */
        val dispenserInstruction: List<Annotation> = listOf(),

        /**
         * Type of adherence packaging to use for the dispense
         *
         * Provides information about the type of adherence packaging to be supplied for the dispense.
         */
        val doseAdministrationAid: CodeableConcept? = null,
    ) : BackboneElement() {
        /**
         * DispenseRequest has no required elements, so its Builder takes no arguments. A builder
         * holding nothing but defaults still builds successfully.
         */
        fun toBuilder(): Builder = Builder().also { builder ->
            builder.id = id
            builder.extension = extension.map { it.toBuilder() }.toMutableList()
            builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
            // initialFill is itself a backbone element, so it is copied through its own builder
            // rather than shared.
            builder.initialFill = initialFill?.toBuilder()
            builder.dispenseInterval = dispenseInterval?.toBuilder()
            builder.validityPeriod = validityPeriod?.toBuilder()
            builder.numberOfRepeatsAllowed = numberOfRepeatsAllowed?.toBuilder()
            builder.quantity = quantity?.toBuilder()
            builder.expectedSupplyDuration = expectedSupplyDuration?.toBuilder()
            builder.dispenser = dispenser?.toBuilder()
            builder.dispenserInstruction = dispenserInstruction.map { it.toBuilder() }.toMutableList()
            builder.doseAdministrationAid = doseAdministrationAid?.toBuilder()
        }

        class Builder {
            var id: kotlin.String? = null
            var extension: MutableList<Extension.Builder> = mutableListOf()
            var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

            var initialFill: InitialFill.Builder? = null
            var dispenseInterval: Duration.Builder? = null
            var validityPeriod: Period.Builder? = null
            var numberOfRepeatsAllowed: UnsignedInt.Builder? = null
            var quantity: Quantity.Builder? = null
            var expectedSupplyDuration: Duration.Builder? = null
            var dispenser: Reference.Builder? = null
            var dispenserInstruction: MutableList<Annotation.Builder> = mutableListOf()
            var doseAdministrationAid: CodeableConcept.Builder? = null

            /**
             * Every element is optional, so a fresh Builder builds a DispenseRequest with all
             * nulls and empty lists.
             */
            fun build(): DispenseRequest = DispenseRequest(
                id = id,
                extension = extension.map { it.build() },
                modifierExtension = modifierExtension.map { it.build() },
                initialFill = initialFill?.build(),
                dispenseInterval = dispenseInterval?.build(),
                validityPeriod = validityPeriod?.build(),
                numberOfRepeatsAllowed = numberOfRepeatsAllowed?.build(),
                quantity = quantity?.build(),
                expectedSupplyDuration = expectedSupplyDuration?.build(),
                dispenser = dispenser?.build(),
                dispenserInstruction = dispenserInstruction.map { it.build() },
                doseAdministrationAid = doseAdministrationAid?.build()
            )
        }

        companion object {
        }

        /**
         * First fill details
         *
         * Indicates the quantity or duration for the first dispense of the medication.
         */
        @Serializable(with = MedicationRequestDispenseRequestInitialFillSerializer::class)
        data class InitialFill(
            override val id: kotlin.String? = null,
            override val extension: List<Extension> = listOf(),
            override val modifierExtension: List<Extension> = listOf(),

            /**
             * First fill quantity
             *
             * The amount or quantity to provide as part of the first dispense.
             */
            val quantity: Quantity? = null,

            /**
             * First fill duration
             *
             * The length of time that the first dispense is expected to last.
             */
            val duration: Duration? = null,
        ) : BackboneElement() {
            /**
             * quantity and duration are both optional and independent. Nothing here stops setting
             * both, one or neither.
             */
            fun toBuilder(): Builder = Builder().also { builder ->
                builder.id = id
                builder.extension = extension.map { it.toBuilder() }.toMutableList()
                builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
                builder.quantity = quantity?.toBuilder()
                builder.duration = duration?.toBuilder()
            }

            class Builder {
                var id: kotlin.String? = null
                var extension: MutableList<Extension.Builder> = mutableListOf()
                var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

                var quantity: Quantity.Builder? = null
                var duration: Duration.Builder? = null

                /**
                 * Like the outer builders, this rebuilds nested values on every call, so repeated
                 * builds return distinct objects.
                 */
                fun build(): InitialFill = InitialFill(
                    id = id,
                    extension = extension.map { it.build() },
                    modifierExtension = modifierExtension.map { it.build() },
                    quantity = quantity?.build(),
                    duration = duration?.build()
                )
            }

            companion object {
            }
        }
    }

    // Each entry carries its wire code, the code system URI it belongs to, and a human-readable
    // label. All entries share one system value. Entry names replace hyphens with underscores, so
    // "original-order" is Original_Order.
    enum class MedicationRequestIntent(
        val code: kotlin.String,
        val system: kotlin.String,
        val display: kotlin.String
    ) {
        Proposal(
            code = "proposal",
            system = "http://hl7.org/fhir/CodeSystem/medicationrequest-intent",
            display = "Proposal"
        ),
        Plan(
            code = "plan",
            system = "http://hl7.org/fhir/CodeSystem/medicationrequest-intent",
            display = "Plan"
        ),
        Order(
            code = "order",
            system = "http://hl7.org/fhir/CodeSystem/medicationrequest-intent",
            display = "Order"
        ),
        Original_Order(
            code = "original-order",
            system = "http://hl7.org/fhir/CodeSystem/medicationrequest-intent",
            display = "Original Order"
        ),
        Reflex_Order(
            code = "reflex-order",
            system = "http://hl7.org/fhir/CodeSystem/medicationrequest-intent",
            display = "Reflex Order"
        ),
        Filler_Order(
            code = "filler-order",
            system = "http://hl7.org/fhir/CodeSystem/medicationrequest-intent",
            display = "Filler Order"
        ),
        Instance_Order(
            code = "instance-order",
            system = "http://hl7.org/fhir/CodeSystem/medicationrequest-intent",
            display = "Instance Order"
        ),
        Option(
            code = "option",
            system = "http://hl7.org/fhir/CodeSystem/medicationrequest-intent",
            display = "Option"
        );

        /**
         * Returning the code rather than the entry name means string templates and concatenation
         * yield the wire value, such as "original-order" for Original_Order. Code that needs the
         * Kotlin name must read name explicitly.
         */
        override fun toString(): kotlin.String = code

        companion object {
            /**
             * Matches the wire code exactly and case-sensitively, so "Proposal" or " proposal"
             * fail. An unknown code throws IllegalArgumentException instead of returning null, so
             * parsers must catch it. This when does not derive from the entries, so a new entry
             * needs a branch added here too.
             */
            fun fromCode(code: kotlin.String): MedicationRequestIntent = when (code) {
                "proposal" -> Proposal
                "plan" -> Plan
                "order" -> Order
                "original-order" -> Original_Order
                "reflex-order" -> Reflex_Order
                "filler-order" -> Filler_Order
                "instance-order" -> Instance_Order
                "option" -> Option
                else -> throw IllegalArgumentException("Unknown code $code for enum MedicationRequestIntent")
            }
        }
    }

    // Type of the required status element. It has the same code, system and display layout as
    // MedicationRequestIntent, with all entries sharing one system value.
    enum class MedicationrequestStatus(
        val code: kotlin.String,
        val system: kotlin.String,
        val display: kotlin.String
    ) {
        Active(
            code = "active",
            system = "http://hl7.org/fhir/CodeSystem/medicationrequest-status",
            display = "Active"
        ),
        On_Hold(
            code = "on-hold",
            system = "http://hl7.org/fhir/CodeSystem/medicationrequest-status",
            display = "On Hold"
        ),
        Ended(
            code = "ended",
            system = "http://hl7.org/fhir/CodeSystem/medicationrequest-status",
            display = "Ended"
        ),
        Stopped(
            code = "stopped",
            system = "http://hl7.org/fhir/CodeSystem/medicationrequest-status",
            display = "Stopped"
        ),
        Completed(
            code = "completed",
            system = "http://hl7.org/fhir/CodeSystem/medicationrequest-status",
            display = "Completed"
        ),
        Cancelled(
            code = "cancelled",
            system = "http://hl7.org/fhir/CodeSystem/medicationrequest-status",
            display = "Cancelled"
        ),
        Entered_In_Error(
            code = "entered-in-error",
            system = "http://hl7.org/fhir/CodeSystem/medicationrequest-status",
            display = "Entered in Error"
        ),
        Draft(
            code = "draft",
            system = "http://hl7.org/fhir/CodeSystem/medicationrequest-status",
            display = "Draft"
        ),
        Unknown(
            code = "unknown",
            system = "http://hl7.org/fhir/CodeSystem/medicationrequest-status",
            display = "Unknown"
        );

        /**
         * Yields the wire code, for example "entered-in-error" for Entered_In_Error and "on-hold"
         * for On_Hold, rather than the entry name.
         */
        override fun toString(): kotlin.String = code

        companion object {
            /**
             * Exact, case-sensitive lookup. Unknown codes throw IllegalArgumentException, and each
             * new entry needs its own branch here.
             */
            fun fromCode(code: kotlin.String): MedicationrequestStatus = when (code) {
                "active" -> Active
                "on-hold" -> On_Hold
                "ended" -> Ended
                "stopped" -> Stopped
                "completed" -> Completed
                "cancelled" -> Cancelled
                "entered-in-error" -> Entered_In_Error
                "draft" -> Draft
                "unknown" -> Unknown
                else -> throw IllegalArgumentException("Unknown code $code for enum MedicationrequestStatus")
            }
        }
    }

    // Type of the optional priority element. It has four entries, all with the same system value.
    enum class RequestPriority(val code: kotlin.String, val system: kotlin.String, val display: kotlin.String) {
        Routine(
            code = "routine",
            system = "http://hl7.org/fhir/request-priority",
            display = "Routine"
        ),
        Urgent(
            code = "urgent",
            system = "http://hl7.org/fhir/request-priority",
            display = "Urgent"
        ),
        Asap(
            code = "asap",
            system = "http://hl7.org/fhir/request-priority",
            display = "ASAP"
        ),
        Stat(
            code = "stat",
            system = "http://hl7.org/fhir/request-priority",
            display = "STAT"
        );

        /**
         * Yields the lowercase wire code, for example "stat" rather than Stat or the display text
         * STAT.
         */
        override fun toString(): kotlin.String = code

        companion object {
            /**
             * Only the four lowercase codes are accepted. Anything else, including "STAT" or
             * "ASAP", throws IllegalArgumentException.
             */
            fun fromCode(code: kotlin.String): RequestPriority = when (code) {
                "routine" -> Routine
                "urgent" -> Urgent
                "asap" -> Asap
                "stat" -> Stat
                else -> throw IllegalArgumentException("Unknown code $code for enum RequestPriority")
            }
        }
    }

    /**
     * Any restrictions on medication substitution
     *
     * Indicates whether or not substitution can or should be part of the dispense. In some cases substitution must happen,
     * in other cases substitution must not happen. This block explains the prescriber's intent. If nothing is specified
     * substitution may be done.
     */
    @Serializable(with = MedicationRequestSubstitutionSerializer::class)
    data class Substitution(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = listOf(),
        override val modifierExtension: List<Extension> = listOf(),

        /**
         * Whether substitution is allowed or not
         *
         * True if the prescriber allows a different drug to be dispensed from what was prescribed.
         */
        val allowed: Allowed,

        /**
         * Why should (not) substitution be made
         *
         * Indicates the reason for the prescriber's decision on whether substitution can or should be done.
         */
        val reason: CodeableConcept? = null,
    ) : BackboneElement() {
        /**
         * allowed is a required choice with no builder form. It is passed across as the same
         * Allowed instance, not copied. The optional fields are converted as in the outer
         * resource.
         */
        fun toBuilder(): Builder = Builder(allowed = allowed).also { builder ->
            builder.id = id
            builder.extension = extension.map { it.toBuilder() }.toMutableList()
            builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
            builder.reason = reason?.toBuilder()
        }

        /**
         * allowed is a constructor parameter because Substitution requires it. It is a var, so the
         * branch can be switched before build().
         */
        class Builder(var allowed: Allowed) {
            var id: kotlin.String? = null
            var extension: MutableList<Extension.Builder> = mutableListOf()
            var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

            var reason: CodeableConcept.Builder? = null

            /**
             * Builds a fresh Substitution each call. Only reason and the extension lists are
             * rebuilt; allowed is reused as is.
             */
            fun build(): Substitution = Substitution(
                id = id,
                extension = extension.map { it.build() },
                modifierExtension = modifierExtension.map { it.build() },
                allowed = allowed,
                reason = reason?.build()
            )
        }

        companion object {
        }

        /**
         * Whether substitution is allowed or not
         *
         * A choice between Boolean or CodeableConcept.
         */
        @Serializable(with = MedicationRequestSubstitutionAllowedSerializer::class)
        sealed interface Allowed {
            /**
             * Inside this interface the name Boolean resolves to the nested wrapper class, not to
             * kotlin.Boolean or the package's FHIR Boolean. So this returns the Allowed.Boolean
             * wrapper itself, or null when the choice holds a CodeableConcept. Callers that want
             * the underlying FHIR value must read its value property.
             */
            fun asBoolean(): Boolean? = this as? Boolean

            /**
             * As with asBoolean, the result is the Allowed.CodeableConcept wrapper, not the plain
             * CodeableConcept. It is null when the Boolean branch is held.
             */
            fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

            /**
             * Wrapper class for Boolean.
             */
            data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : Allowed

            /**
             * Wrapper class for CodeableConcept.
             */
            data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Allowed

            /**
             * serializer() matches the annotation on Allowed. That serializer handles both wrapper
             * branches of the choice.
             */
            companion object {

                /**
                 * Builds the choice from two candidate values, one per branch. It returns null
                 * when neither is present, so a caller that needs a non-null Allowed must handle
                 * that case itself. Being internal, it can only be called from within this module.
                 */
                internal fun from(
                    booleanValue: dev.ohs.fhir.model.r5.Boolean?,
                    codeableConceptValue: dev.ohs.fhir.model.r5.CodeableConcept?
                ): Allowed? = when {
                    // The Boolean branch is tested first. When both inputs are non-null, the
                    // Boolean wins and the CodeableConcept is dropped without any error.
                    booleanValue != null -> Boolean(booleanValue)
                    codeableConceptValue != null -> CodeableConcept(codeableConceptValue)

                    else -> null
                }
            }
        }
    }
}
