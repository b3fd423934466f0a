/*
 * Holds a verification-result resource as an immutable data class with three nested backbone parts
 * and a status code set, each data class paired with a mutable Builder. toBuilder walks an
 * instance and turns each nested value into its own builder and each list into a new mutable list
 * of builders, and build walks back the other way, calling build on every nested builder. The
 * resource's status and each Validator's organization are required arguments of their builders'
 * constructors, so no builder can exist without them. Serialization of each data class is handed
 * to the custom serializer named in its annotation, and status values are typed by
 * VerificationResultStatus.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.VerificationResultAttestationSerializer
import dev.ohs.fhir.model.r5.serializers.VerificationResultPrimarySourceSerializer
import dev.ohs.fhir.model.r5.serializers.VerificationResultSerializer
import dev.ohs.fhir.model.r5.serializers.VerificationResultValidatorSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Describes validation requirements, source(s), status and dates for one or more elements.
 */
@Serializable(with = VerificationResultSerializer::class)
@SerialName("VerificationResult")
public data class VerificationResult(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  public val target: List<Reference> = emptyList(),
  public val targetLocation: List<String> = emptyList(),
  public val need: CodeableConcept? = null,
  public val status: Enumeration<VerificationResultStatus>,
  public val statusDate: DateTime? = null,
  public val validationType: CodeableConcept? = null,
  public val validationProcess: List<CodeableConcept> = emptyList(),
  public val frequency: Timing? = null,
  public val lastPerformed: DateTime? = null,
  public val nextScheduled: Date? = null,
  public val failureAction: CodeableConcept? = null,
  public val primarySource: List<PrimarySource> = emptyList(),
  public val attestation: Attestation? = null,
  public val validator: List<Validator> = emptyList(),
) : DomainResource() {
  /**
   * Produces an editable builder for changing a few fields and building again. Nullable members go
   * through ?.toBuilder(), so a null stays null. Each list is mapped element by element into a new
   * mutable list, so an empty list becomes an empty mutable list, never null. Because those lists
   * are new, adding to or removing from the builder's lists leaves this resource's lists
   * unchanged.
   */
  public override fun toBuilder(): Builder {
    // status is required, so it goes to the constructor. It is an Enumeration that is passed as
    // the same object rather than turned into a builder like the other fields.
    val builder = Builder(status)
    // id is a plain kotlin.String, so it is assigned directly with no builder step.
    builder.id = this.id
    builder.meta = this.meta?.toBuilder()
    builder.implicitRules = this.implicitRules?.toBuilder()
    builder.language = this.language?.toBuilder()
    builder.text = this.text?.toBuilder()
    builder.contained = this.contained.map { it.toBuilder() }.toMutableList()
    builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
    builder.modifierExtension = this.modifierExtension.map { it.toBuilder() }.toMutableList()
    builder.target = this.target.map { it.toBuilder() }.toMutableList()
    // targetLocation holds the model's own String type, not kotlin.String, which is why each
    // element has a toBuilder. The certificate fields in Attestation and Validator use the same
    // type.
    builder.targetLocation = this.targetLocation.map { it.toBuilder() }.toMutableList()
    builder.need = this.need?.toBuilder()
    builder.statusDate = this.statusDate?.toBuilder()
    builder.validationType = this.validationType?.toBuilder()
    builder.validationProcess = this.validationProcess.map { it.toBuilder() }.toMutableList()
    builder.frequency = this.frequency?.toBuilder()
    builder.lastPerformed = this.lastPerformed?.toBuilder()
    // nextScheduled is a Date, unlike lastPerformed and statusDate, which are DateTime, so its
    // builder is a Date.Builder.
    builder.nextScheduled = this.nextScheduled?.toBuilder()
    builder.failureAction = this.failureAction?.toBuilder()
    builder.primarySource = this.primarySource.map { it.toBuilder() }.toMutableList()
    builder.attestation = this.attestation?.toBuilder()
    builder.validator = this.validator.map { it.toBuilder() }.toMutableList()
    return builder
  }

  /**
   * Mutable counterpart of VerificationResult. Every property except status starts null or empty,
   * so Builder(status).build() gives a resource with only status set. The property order here
   * differs from the constructor's, which does no harm because build passes each value by name.
   */
  public class Builder(
    public var status: Enumeration<VerificationResultStatus>,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var need: CodeableConcept.Builder? = null

    public var statusDate: DateTime.Builder? = null

    public var validationType: CodeableConcept.Builder? = null

    public var frequency: Timing.Builder? = null

    public var lastPerformed: DateTime.Builder? = null

    public var nextScheduled: Date.Builder? = null

    public var failureAction: CodeableConcept.Builder? = null

    public var attestation: Attestation.Builder? = null

    public var text: Narrative.Builder? = null

    public var meta: Meta.Builder? = null

    /**
     * The lists hold builders, not built values. build() converts the elements in list order, so
     * the order in which items are added here is the order they have in the result.
     */
    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var target: MutableList<Reference.Builder> = mutableListOf()

    public var targetLocation: MutableList<String.Builder> = mutableListOf()

    public var validationProcess: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var primarySource: MutableList<PrimarySource.Builder> = mutableListOf()

    public var validator: MutableList<Validator.Builder> = mutableListOf()

    /**
     * Calls build on every nested builder each time it runs, and each list in the result is a new
     * list made by map. A later edit to this builder's lists therefore does not change the lists
     * of a resource already built from it.
     */
    public override fun build(): VerificationResult = VerificationResult(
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

  public companion object {
  }

  /**
   * Every Attestation field is optional, so its Builder takes no constructor arguments.
   */
  @Serializable(with = VerificationResultAttestationSerializer::class)
  public data class Attestation(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    public val who: Reference? = null,
    public val onBehalfOf: Reference? = null,
    public val communicationMethod: CodeableConcept? = null,
    public val date: Date? = null,
    public val sourceIdentityCertificate: String? = null,
    public val proxyIdentityCertificate: String? = null,
    public val proxySignature: Signature? = null,
    public val sourceSignature: Signature? = null,
  ) : BackboneElement() {
    /**
     * Follows the same rules as the outer toBuilder: nulls stay null, id is assigned directly, and
     * both extension lists become new mutable lists of builders.
     */
    public fun toBuilder(): Builder {
      val builder = Builder()
      builder.id = this.id
      builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
      builder.modifierExtension = this.modifierExtension.map { it.toBuilder() }.toMutableList()
      builder.who = this.who?.toBuilder()
      builder.onBehalfOf = this.onBehalfOf?.toBuilder()
      builder.communicationMethod = this.communicationMethod?.toBuilder()
      builder.date = this.date?.toBuilder()
      builder.sourceIdentityCertificate = this.sourceIdentityCertificate?.toBuilder()
      builder.proxyIdentityCertificate = this.proxyIdentityCertificate?.toBuilder()
      builder.proxySignature = this.proxySignature?.toBuilder()
      builder.sourceSignature = this.sourceSignature?.toBuilder()
      return builder
    }

    /**
     * A fresh Builder().build() gives an Attestation with every single-valued field null and both
     * extension lists empty.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var who: Reference.Builder? = null

      public var onBehalfOf: Reference.Builder? = null

      public var communicationMethod: CodeableConcept.Builder? = null

      public var date: Date.Builder? = null

      public var sourceIdentityCertificate: String.Builder? = null

      public var proxyIdentityCertificate: String.Builder? = null

      public var proxySignature: Signature.Builder? = null

      public var sourceSignature: Signature.Builder? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Named arguments pair each builder property with the constructor parameter of the same
       * name, so reordering the declarations above does not change the result.
       */
      public fun build(): Attestation = Attestation(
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

    public companion object {
    }
  }

  /**
   * PrimarySource has five list fields: the two extension lists, type, communicationMethod and
   * pushTypeAvailable. None of its fields is required.
   */
  @Serializable(with = VerificationResultPrimarySourceSerializer::class)
  public data class PrimarySource(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    public val who: Reference? = null,
    public val type: List<CodeableConcept> = emptyList(),
    public val communicationMethod: List<CodeableConcept> = emptyList(),
    public val validationStatus: CodeableConcept? = null,
    public val validationDate: DateTime? = null,
    public val canPushUpdates: CodeableConcept? = null,
    public val pushTypeAvailable: List<CodeableConcept> = emptyList(),
  ) : BackboneElement() {
    /**
     * Each of the five list fields is rebuilt as a new mutable list of builders. For example, a
     * PrimarySource with two type codes and no communicationMethod gives a builder whose type list
     * holds two CodeableConcept builders and whose communicationMethod list is empty.
     */
    public fun toBuilder(): Builder {
      val builder = Builder()
      builder.id = this.id
      builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
      builder.modifierExtension = this.modifierExtension.map { it.toBuilder() }.toMutableList()
      builder.who = this.who?.toBuilder()
      builder.type = this.type.map { it.toBuilder() }.toMutableList()
      builder.communicationMethod = this.communicationMethod.map { it.toBuilder() }.toMutableList()
      builder.validationStatus = this.validationStatus?.toBuilder()
      builder.validationDate = this.validationDate?.toBuilder()
      builder.canPushUpdates = this.canPushUpdates?.toBuilder()
      builder.pushTypeAvailable = this.pushTypeAvailable.map { it.toBuilder() }.toMutableList()
      return builder
    }

    /**
     * Needs no constructor arguments because no PrimarySource field is required. Lists start empty
     * and single-valued fields start null.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var who: Reference.Builder? = null

      public var validationStatus: CodeableConcept.Builder? = null

      public var validationDate: DateTime.Builder? = null

      public var canPushUpdates: CodeableConcept.Builder? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var type: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var communicationMethod: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var pushTypeAvailable: MutableList<CodeableConcept.Builder> = mutableListOf()

      public fun build(): PrimarySource = PrimarySource(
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

    public companion object {
    }
  }

  /**
   * organization is a non-null Reference, the one required field of this part. The certificate,
   * the signature and the extensions may be left out.
   */
  @Serializable(with = VerificationResultValidatorSerializer::class)
  public data class Validator(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    public val organization: Reference,
    public val identityCertificate: String? = null,
    public val attestationSignature: Signature? = null,
  ) : BackboneElement() {
    public fun toBuilder(): Builder {
      // organization cannot be null, so it is converted with a plain toBuilder() call instead of
      // ?.toBuilder(), and it is passed to the constructor as the only required argument.
      val builder = Builder(organization.toBuilder())
      builder.id = this.id
      builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
      builder.modifierExtension = this.modifierExtension.map { it.toBuilder() }.toMutableList()
      builder.identityCertificate = this.identityCertificate?.toBuilder()
      builder.attestationSignature = this.attestationSignature?.toBuilder()
      return builder
    }

    /**
     * Takes the organization builder up front, so build() can call organization.build() without a
     * null check. identityCertificate and attestationSignature start as null.
     */
    public class Builder(
      public var organization: Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var identityCertificate: String.Builder? = null

      public var attestationSignature: Signature.Builder? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Builds organization unconditionally. The optional certificate and signature go through
       * ?.build(), so a null builder gives a null field.
       */
      public fun build(): Validator = Validator(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        organization = organization.build(),
        identityCertificate = identityCertificate?.build(),
        attestationSignature = attestationSignature?.build(),
      )
    }

    public companion object {
    }
  }

  /**
   * Each of the seven constants carries its code, the code system URI it belongs to and a display
   * text. All seven share the same system value.
   */
  public enum class VerificationResultStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String,
  ) {
    Attested(
      code = "attested",
      system = "http://hl7.org/fhir/CodeSystem/verificationresult-status",
      display = "Attested",
    ),
    Validated(
      code = "validated",
      system = "http://hl7.org/fhir/CodeSystem/verificationresult-status",
      display = "Validated",
    ),
    In_Process(
      code = "in-process",
      system = "http://hl7.org/fhir/CodeSystem/verificationresult-status",
      display = "In process",
    ),
    Req_Revalid(
      code = "req-revalid",
      system = "http://hl7.org/fhir/CodeSystem/verificationresult-status",
      display = "Requires revalidation",
    ),
    Val_Fail(
      code = "val-fail",
      system = "http://hl7.org/fhir/CodeSystem/verificationresult-status",
      display = "Validation failed",
    ),
    Reval_Fail(
      code = "reval-fail",
      system = "http://hl7.org/fhir/CodeSystem/verificationresult-status",
      display = "Re-Validation failed",
    ),
    Entered_In_Error(
      code = "entered-in-error",
      system = "http://hl7.org/fhir/CodeSystem/verificationresult-status",
      display = "Entered in Error",
    ),
    ;

    /**
     * Returns the code, not the constant name, so Val_Fail prints as "val-fail" and In_Process
     * prints as "in-process".
     */
    public override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Maps a code back to its constant by exact, case-sensitive match. All seven codes are
       * listed, so fromCode(s.toString()) returns s for every constant. For example, "reval-fail"
       * gives Reval_Fail, while "Reval-Fail" matches no branch and throws IllegalArgumentException
       * with the rejected code in its message.
       */
      public fun fromCode(code: kotlin.String): VerificationResultStatus {
        // The branches are listed in a different order from the constants. Since each branch is an
        // exact string match, at most one branch can apply, so the order does not affect the
        // result.
        when (code) {
          "req-revalid" -> return Req_Revalid
          "val-fail" -> return Val_Fail
          "validated" -> return Validated
          "reval-fail" -> return Reval_Fail
          "in-process" -> return In_Process
          "attested" -> return Attested
          "entered-in-error" -> return Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code ${code} for enum VerificationResultStatus")
        }
      }
    }
  }
}
