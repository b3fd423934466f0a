/*
 * Models a verification-result resource and its three nested parts (attestation, primary sources,
 * validators) as immutable data classes, each paired with a mutable Builder. toBuilder turns every
 * nested value into that value's own builder, and build turns each builder back into a value, so
 * editing means toBuilder, changing fields, then build. Fields with no default (status on the
 * resource, organization on Validator) become Builder constructor parameters, so neither direction
 * can leave them unset. Serialization runs through the serializer classes named in the
 * annotations, and Status maps wire codes to enum constants.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.VerificationResultAttestationSerializer
import dev.ohs.fhir.model.r4b.serializers.VerificationResultPrimarySourceSerializer
import dev.ohs.fhir.model.r4b.serializers.VerificationResultSerializer
import dev.ohs.fhir.model.r4b.serializers.VerificationResultValidatorSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Describes validation requirements, source(s), status and dates for one or more elements. */
@SerialName("VerificationResult")
@Serializable(with = VerificationResultSerializer::class)
data class VerificationResult(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val target: List<Reference> = emptyList(),
  val targetLocation: List<String> = emptyList(),
  val need: CodeableConcept? = null,
  val status: Enumeration<VerificationResult.Status>,
  val statusDate: DateTime? = null,
  val validationType: CodeableConcept? = null,
  val validationProcess: List<CodeableConcept> = emptyList(),
  val frequency: Timing? = null,
  val lastPerformed: DateTime? = null,
  val nextScheduled: Date? = null,
  val failureAction: CodeableConcept? = null,
  val primarySource: List<VerificationResult.PrimarySource> = emptyList(),
  val attestation: VerificationResult.Attestation? = null,
  val validator: List<VerificationResult.Validator> = emptyList(),
) : DomainResource() {
  /**
   * Passes status to the Builder constructor because it has no default. Every other field is set
   * afterwards: nullable fields use ?. so an absent value stays null, and each list is mapped
   * element by element into a new mutable list, so an empty list becomes an empty mutable list.
   */
  override fun toBuilder(): Builder = Builder(status).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // contained holds Resource values of any concrete type, and toBuilder is called on each one,
    // so each element produces the builder its own resource type returns.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.target = target.map { it.toBuilder() }.toMutableList()
    // String in this file is the model's own String type from this package, which takes precedence
    // over kotlin.String; that is why it has a toBuilder and a Builder, and why plain text fields
    // spell out kotlin.String.
    b.targetLocation = targetLocation.map { it.toBuilder() }.toMutableList()
    b.need = need?.toBuilder()
    b.statusDate = statusDate?.toBuilder()
    b.validationType = validationType?.toBuilder()
    b.validationProcess = validationProcess.map { it.toBuilder() }.toMutableList()
    b.frequency = frequency?.toBuilder()
    b.lastPerformed = lastPerformed?.toBuilder()
    b.nextScheduled = nextScheduled?.toBuilder()
    b.failureAction = failureAction?.toBuilder()
    b.primarySource = primarySource.map { it.toBuilder() }.toMutableList()
    b.attestation = attestation?.toBuilder()
    b.validator = validator.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Holds builders rather than built values for every nested field, so a caller can change a
   * nested element in place before calling build. status is a constructor parameter because the
   * resource requires it.
   */
  open class Builder(
    open var status: Enumeration<VerificationResult.Status>,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    /**
     * List fields start empty rather than null, which matches the emptyList defaults of the data
     * class, so build never needs a null check on them.
     */
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var target: MutableList<Reference.Builder> = mutableListOf()
    /**
     * Holds builders of the package's String type, which build converts back into String values.
     */
    open var targetLocation: MutableList<String.Builder> = mutableListOf()
    open var need: CodeableConcept.Builder? = null
    open var statusDate: DateTime.Builder? = null
    open var validationType: CodeableConcept.Builder? = null
    open var validationProcess: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var frequency: Timing.Builder? = null
    open var lastPerformed: DateTime.Builder? = null
    open var nextScheduled: Date.Builder? = null
    open var failureAction: CodeableConcept.Builder? = null
    open var primarySource: MutableList<VerificationResult.PrimarySource.Builder> = mutableListOf()
    open var attestation: VerificationResult.Attestation.Builder? = null
    open var validator: MutableList<VerificationResult.Validator.Builder> = mutableListOf()

    /**
     * Builds every nested builder and gathers the results into the data class. Null builders
     * produce null fields and empty lists produce empty lists; status is passed through unchanged
     * because it is stored as a value, not as a builder.
     */
    override fun build(): VerificationResult = VerificationResult(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      target = target.map { it.build() },
      targetLocation = targetLocation.map { it.build() },
      need = need?.build(),
      status = status,
      statusDate = statusDate?.build(),
      validationType = validationType?.build(),
      validationProcess = validationProcess.map { it.build() },
      frequency = frequency?.build(),
      lastPerformed = lastPerformed?.build(),
      nextScheduled = nextScheduled?.build(),
      failureAction = failureAction?.build(),
      primarySource = primarySource.map { it.build() },
      attestation = attestation?.build(),
      validator = validator.map { it.build() },
    )
  }

  /**
   * Every field of the attestation is optional, so its Builder takes no constructor arguments and
   * an all-default Attestation is valid.
   */
  @Serializable(with = VerificationResultAttestationSerializer::class)
  data class Attestation(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val who: Reference? = null,
    val onBehalfOf: Reference? = null,
    val communicationMethod: CodeableConcept? = null,
    val date: Date? = null,
    val sourceIdentityCertificate: String? = null,
    val proxyIdentityCertificate: String? = null,
    val proxySignature: Signature? = null,
    val sourceSignature: Signature? = null,
  ) : BackboneElement() {
    /**
     * Mirrors the resource's toBuilder: id is copied directly, lists are mapped into mutable lists
     * of element builders, and each nullable field is converted only when present.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.who = who?.toBuilder()
      b.onBehalfOf = onBehalfOf?.toBuilder()
      b.communicationMethod = communicationMethod?.toBuilder()
      b.date = date?.toBuilder()
      // Both certificate fields use the package's String type, so they round-trip through
      // String.Builder rather than being copied as text.
      b.sourceIdentityCertificate = sourceIdentityCertificate?.toBuilder()
      b.proxyIdentityCertificate = proxyIdentityCertificate?.toBuilder()
      b.proxySignature = proxySignature?.toBuilder()
      b.sourceSignature = sourceSignature?.toBuilder()
    }

    /**
     * A mutable counterpart of Attestation in which every field starts null or empty, matching the
     * data class defaults, so Builder().build() yields an Attestation with no content.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var who: Reference.Builder? = null
      open var onBehalfOf: Reference.Builder? = null
      open var communicationMethod: CodeableConcept.Builder? = null
      open var date: Date.Builder? = null
      open var sourceIdentityCertificate: String.Builder? = null
      open var proxyIdentityCertificate: String.Builder? = null
      open var proxySignature: Signature.Builder? = null
      open var sourceSignature: Signature.Builder? = null

      /**
       * Converts each field back with build, keeping nulls as nulls, and returns a new
       * Attestation.
       */
      open fun build(): VerificationResult.Attestation = VerificationResult.Attestation(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        who = who?.build(),
        onBehalfOf = onBehalfOf?.build(),
        communicationMethod = communicationMethod?.build(),
        date = date?.build(),
        sourceIdentityCertificate = sourceIdentityCertificate?.build(),
        proxyIdentityCertificate = proxyIdentityCertificate?.build(),
        proxySignature = proxySignature?.build(),
        sourceSignature = sourceSignature?.build(),
      )
    }
  }

  /**
   * Describes one primary source. All fields have defaults, and four of them are lists (type,
   * communicationMethod, pushTypeAvailable and the extensions besides modifierExtension), so the
   * Builder needs no arguments.
   */
  @Serializable(with = VerificationResultPrimarySourceSerializer::class)
  data class PrimarySource(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val who: Reference? = null,
    val type: List<CodeableConcept> = emptyList(),
    val communicationMethod: List<CodeableConcept> = emptyList(),
    val validationStatus: CodeableConcept? = null,
    val validationDate: DateTime? = null,
    val canPushUpdates: CodeableConcept? = null,
    val pushTypeAvailable: List<CodeableConcept> = emptyList(),
  ) : BackboneElement() {
    /**
     * Converts each list element by element and each optional field only when present, so an empty
     * type list comes back as an empty mutable list rather than null.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.who = who?.toBuilder()
      b.type = type.map { it.toBuilder() }.toMutableList()
      b.communicationMethod = communicationMethod.map { it.toBuilder() }.toMutableList()
      b.validationStatus = validationStatus?.toBuilder()
      b.validationDate = validationDate?.toBuilder()
      b.canPushUpdates = canPushUpdates?.toBuilder()
      b.pushTypeAvailable = pushTypeAvailable.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Starts every list empty and every single value null, the same as the PrimarySource defaults.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var who: Reference.Builder? = null
      open var type: MutableList<CodeableConcept.Builder> = mutableListOf()
      open var communicationMethod: MutableList<CodeableConcept.Builder> = mutableListOf()
      open var validationStatus: CodeableConcept.Builder? = null
      open var validationDate: DateTime.Builder? = null
      open var canPushUpdates: CodeableConcept.Builder? = null
      open var pushTypeAvailable: MutableList<CodeableConcept.Builder> = mutableListOf()

      /**
       * Builds each element of every list in order, so element order is the same in the result as
       * in the builder.
       */
      open fun build(): VerificationResult.PrimarySource = VerificationResult.PrimarySource(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        who = who?.build(),
        type = type.map { it.build() },
        communicationMethod = communicationMethod.map { it.build() },
        validationStatus = validationStatus?.build(),
        validationDate = validationDate?.build(),
        canPushUpdates = canPushUpdates?.build(),
        pushTypeAvailable = pushTypeAvailable.map { it.build() },
      )
    }
  }

  /**
   * Each constant carries its wire code, a code-system URI (identical for all six constants) and a
   * display text. display is declared nullable, although every constant here supplies one.
   */
  enum class Status(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Attested("attested", "http://hl7.org/fhir/verificationresult-status", "Attested"),
    Validated("validated", "http://hl7.org/fhir/verificationresult-status", "Validated"),
    In_Process("in-process", "http://hl7.org/fhir/verificationresult-status", "In process"),
    Req_Revalid("req-revalid", "http://hl7.org/fhir/verificationresult-status", "Requires revalidation"),
    Val_Fail("val-fail", "http://hl7.org/fhir/verificationresult-status", "Validation failed"),
    Reval_Fail("reval-fail", "http://hl7.org/fhir/verificationresult-status", "Re-Validation failed"),
    ;

    /**
     * Returns the wire code, so string templates and logging print, for example, "in-process" for
     * In_Process rather than the constant's name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the exact, case-sensitive wire code and is the inverse of code for all six
       * constants, so fromCode(Val_Fail.code) returns Val_Fail. Any other input, such as
       * "In-Process" or an empty string, throws IllegalArgumentException rather than returning
       * null.
       */
      fun fromCode(code: kotlin.String): Status =
        when (code) {
          "attested" -> Attested
          "validated" -> Validated
          "in-process" -> In_Process
          "req-revalid" -> Req_Revalid
          "val-fail" -> Val_Fail
          "reval-fail" -> Reval_Fail
          else -> throw IllegalArgumentException("Unknown code $code for enum Status")
        }
    }
  }

  /**
   * Names one validating organization. organization has no default, so a Validator cannot exist
   * without it; the other fields are optional.
   */
  @Serializable(with = VerificationResultValidatorSerializer::class)
  data class Validator(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val organization: Reference,
    val identityCertificate: String? = null,
    val attestationSignature: Signature? = null,
  ) : BackboneElement() {
    /**
     * Builds the required organization first and passes it to the Builder constructor, then fills
     * in the optional fields.
     */
    open fun toBuilder(): Builder = Builder(organization.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.identityCertificate = identityCertificate?.toBuilder()
      b.attestationSignature = attestationSignature?.toBuilder()
    }

    /**
     * Requires an organization builder at construction, so build can call organization.build()
     * without a null check.
     */
    open class Builder(
      open var organization: Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var identityCertificate: String.Builder? = null
      open var attestationSignature: Signature.Builder? = null

      /**
       * Builds the required organization unconditionally and each optional field only when its
       * builder is present.
       */
      open fun build(): VerificationResult.Validator = VerificationResult.Validator(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        organization = organization.build(),
        identityCertificate = identityCertificate?.build(),
        attestationSignature = attestationSignature?.build(),
      )
    }
  }
}
