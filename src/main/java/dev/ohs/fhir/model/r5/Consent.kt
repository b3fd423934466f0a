/*
 * Models a Consent resource as an immutable data class with a Builder for edits, linked by
 * toBuilder and build in the same pattern as the other resources. Only status is required, so the
 * Builder constructor takes just that one value. Three code enums back the status, decision and
 * data-meaning fields. Provision holds further Provisions in its own provision list, forming a
 * tree of rules. Policy basis, decision, verifications and provisions move between the data class
 * and the Builder as the same objects, with their lists copied.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ConsentPolicyBasisSerializer
import dev.ohs.fhir.model.r5.serializers.ConsentProvisionActorSerializer
import dev.ohs.fhir.model.r5.serializers.ConsentProvisionDataSerializer
import dev.ohs.fhir.model.r5.serializers.ConsentProvisionSerializer
import dev.ohs.fhir.model.r5.serializers.ConsentSerializer
import dev.ohs.fhir.model.r5.serializers.ConsentVerificationSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Only status lacks a default; subject is optional here, unlike in Condition. grantor, grantee,
 * manager and controller are separate Reference lists that each default to empty.
 */
@Serializable(with = ConsentSerializer::class)
data class Consent(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<Consent.ConsentState>,
  val category: List<CodeableConcept> = emptyList(),
  val subject: Reference? = null,
  val date: Date? = null,
  val period: Period? = null,
  val grantor: List<Reference> = emptyList(),
  val grantee: List<Reference> = emptyList(),
  val manager: List<Reference> = emptyList(),
  val controller: List<Reference> = emptyList(),
  val sourceAttachment: List<Attachment> = emptyList(),
  val sourceReference: List<Reference> = emptyList(),
  val regulatoryBasis: List<CodeableConcept> = emptyList(),
  val policyBasis: Consent.PolicyBasis? = null,
  val policyText: List<Reference> = emptyList(),
  val verification: List<Consent.Verification> = emptyList(),
  val decision: Enumeration<Consent.ConsentProvisionType>? = null,
  val provision: List<Consent.Provision> = emptyList(),
) : DomainResource() {
  /**
   * status seeds the Builder. decision, policyBasis, verification and provision are carried by
   * reference, the lists copied into new mutable lists. Every other field is converted to its
   * builder.
   */
  override fun toBuilder(): Builder =
    Builder(status).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.subject = subject?.toBuilder()
      it.date = date?.toBuilder()
      it.period = period?.toBuilder()
      it.grantor = grantor.map { item -> item.toBuilder() }.toMutableList()
      it.grantee = grantee.map { item -> item.toBuilder() }.toMutableList()
      it.manager = manager.map { item -> item.toBuilder() }.toMutableList()
      it.controller = controller.map { item -> item.toBuilder() }.toMutableList()
      it.sourceAttachment = sourceAttachment.map { item -> item.toBuilder() }.toMutableList()
      it.sourceReference = sourceReference.map { item -> item.toBuilder() }.toMutableList()
      it.regulatoryBasis = regulatoryBasis.map { item -> item.toBuilder() }.toMutableList()
      it.policyBasis = policyBasis
      it.policyText = policyText.map { item -> item.toBuilder() }.toMutableList()
      it.verification = verification.toMutableList()
      it.decision = decision
      it.provision = provision.toMutableList()
    }

  /**
   * status is the only value without a default, so it is the only constructor parameter.
   */
  class Builder(
    var status: Enumeration<Consent.ConsentState>,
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
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var subject: Reference.Builder? = null
    var date: Date.Builder? = null
    var period: Period.Builder? = null
    var grantor: MutableList<Reference.Builder> = mutableListOf()
    var grantee: MutableList<Reference.Builder> = mutableListOf()
    var manager: MutableList<Reference.Builder> = mutableListOf()
    var controller: MutableList<Reference.Builder> = mutableListOf()
    var sourceAttachment: MutableList<Attachment.Builder> = mutableListOf()
    var sourceReference: MutableList<Reference.Builder> = mutableListOf()
    var regulatoryBasis: MutableList<CodeableConcept.Builder> = mutableListOf()
    var policyBasis: Consent.PolicyBasis? = null
    var policyText: MutableList<Reference.Builder> = mutableListOf()
    var verification: MutableList<Consent.Verification> = mutableListOf()
    var decision: Enumeration<Consent.ConsentProvisionType>? = null
    var provision: MutableList<Consent.Provision> = mutableListOf()

    /**
     * Builds every nested builder and copies the verification and provision lists with toList, so
     * later changes to the Builder's lists do not alter the returned Consent. status and decision
     * are assigned as-is.
     */
    override fun build(): Consent =
      Consent(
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
        category = category.map { it.build() },
        subject = subject?.build(),
        date = date?.build(),
        period = period?.build(),
        grantor = grantor.map { it.build() },
        grantee = grantee.map { it.build() },
        manager = manager.map { it.build() },
        controller = controller.map { it.build() },
        sourceAttachment = sourceAttachment.map { it.build() },
        sourceReference = sourceReference.map { it.build() },
        regulatoryBasis = regulatoryBasis.map { it.build() },
        policyBasis = policyBasis,
        policyText = policyText.map { it.build() },
        verification = verification.toList(),
        decision = decision,
        provision = provision.toList(),
      )
  }

  /**
   * Meaning values for Provision.Data entries. Codes are all lowercase, so Authoredby has the code
   * authoredby while its display is AuthoredBy.
   */
  enum class ConsentDataMeaning(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Instance("instance", "http://hl7.org/fhir/consent-data-meaning", "Instance"),
    Related("related", "http://hl7.org/fhir/consent-data-meaning", "Related"),
    Dependents("dependents", "http://hl7.org/fhir/consent-data-meaning", "Dependents"),
    Authoredby("authoredby", "http://hl7.org/fhir/consent-data-meaning", "AuthoredBy");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact match on code: fromCode("authoredby") returns Authoredby, but "AuthoredBy" throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ConsentDataMeaning =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ConsentDataMeaning")
    }
  }

  /**
   * Values used by the decision field and its Enumeration.
   */
  enum class ConsentProvisionType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Deny("deny", "http://hl7.org/fhir/consent-provision-type", "Deny"),
    Permit("permit", "http://hl7.org/fhir/consent-provision-type", "Permit");

    /**
     * Interpolating Permit yields permit, the wire code, rather than the constant name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): ConsentProvisionType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ConsentProvisionType")
    }
  }

  /**
   * Codes for the status field. Some displays differ from their code, for example Draft displays
   * as Pending and Not_Done as Abandoned, so lookups must go by code.
   */
  enum class ConsentState(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Draft("draft", "http://hl7.org/fhir/consent-state-codes", "Pending"),
    Active("active", "http://hl7.org/fhir/consent-state-codes", "Active"),
    Inactive("inactive", "http://hl7.org/fhir/consent-state-codes", "Inactive"),
    Not_Done("not-done", "http://hl7.org/fhir/consent-state-codes", "Abandoned"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/consent-state-codes", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/consent-state-codes", "Unknown");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Searches code only: fromCode("not-done") returns Not_Done, while "Abandoned" or "Not_Done"
       * throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ConsentState =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ConsentState")
    }
  }

  /**
   * Both fields are optional. url uses the Url type, not Uri.
   */
  @Serializable(with = ConsentPolicyBasisSerializer::class)
  data class PolicyBasis(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val reference: Reference? = null,
    val url: Url? = null,
  ) : BackboneElement()

  /**
   * One provision rule. Its own provision list holds child Provision entries of the same type, so
   * rules can nest to any depth, and an empty list marks a leaf.
   */
  @Serializable(with = ConsentProvisionSerializer::class)
  data class Provision(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val period: Period? = null,
    val actor: List<Consent.Provision.Actor> = emptyList(),
    val action: List<CodeableConcept> = emptyList(),
    val securityLabel: List<Coding> = emptyList(),
    val purpose: List<Coding> = emptyList(),
    val documentType: List<Coding> = emptyList(),
    val resourceType: List<Coding> = emptyList(),
    val code: List<CodeableConcept> = emptyList(),
    val dataPeriod: Period? = null,
    val data: List<Consent.Provision.Data> = emptyList(),
    val expression: Expression? = null,
    val provision: List<Consent.Provision> = emptyList(),
  ) : BackboneElement() {

    /**
     * Both role and reference are optional, so an actor entry may carry either one, both, or
     * neither.
     */
    @Serializable(with = ConsentProvisionActorSerializer::class)
    data class Actor(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val role: CodeableConcept? = null,
      val reference: Reference? = null,
    ) : BackboneElement()

    /**
     * meaning and reference are both required for each data entry.
     */
    @Serializable(with = ConsentProvisionDataSerializer::class)
    data class Data(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val meaning: Enumeration<Consent.ConsentDataMeaning>,
      val reference: Reference,
    ) : BackboneElement()
  }

  /**
   * verified is required and uses the model's own Boolean type. verificationDate is a list, so an
   * entry may record several dates or none.
   */
  @Serializable(with = ConsentVerificationSerializer::class)
  data class Verification(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val verified: Boolean,
    val verificationDate: List<DateTime> = emptyList(),
    val verificationType: CodeableConcept? = null,
    val verifiedBy: Reference? = null,
    val verifiedWith: Reference? = null,
  ) : BackboneElement()
}
