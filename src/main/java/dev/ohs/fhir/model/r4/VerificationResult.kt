/*
 * Models the FHIR R4 VerificationResult resource as an immutable data class with three nested
 * backbone elements (PrimarySource, Attestation, Validator) and a Status enum, each class paired
 * with a mutable Builder. An instance's toBuilder turns every nested value and list into builder
 * form, and Builder.build turns each builder back, field by field. Required fields are Builder
 * constructor parameters, so a builder cannot be made without them: status at the top level and
 * organization in Validator. Kotlin serialization for each class goes through the serializer class
 * named in its @Serializable annotation, and Status converts to and from its wire code through
 * toString and fromCode.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.VerificationResultAttestationSerializer
import dev.ohs.fhir.model.r4.serializers.VerificationResultPrimarySourceSerializer
import dev.ohs.fhir.model.r4.serializers.VerificationResultSerializer
import dev.ohs.fhir.model.r4.serializers.VerificationResultValidatorSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Describes validation requirements, source(s), status and dates for one or more elements.
 */
@Serializable(with = VerificationResultSerializer::class)
@SerialName("VerificationResult")
public data class VerificationResult(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val target: List<Reference> = emptyList(),
  public val targetLocation: List<String> = emptyList(),
  public val need: CodeableConcept? = null,
  public val status: Enumeration<VerificationResult.Status>,
  public val statusDate: DateTime? = null,
  public val validationType: CodeableConcept? = null,
  public val validationProcess: List<CodeableConcept> = emptyList(),
  public val frequency: Timing? = null,
  public val lastPerformed: DateTime? = null,
  public val nextScheduled: Date? = null,
  public val failureAction: CodeableConcept? = null,
  public val primarySource: List<VerificationResult.PrimarySource> = emptyList(),
  public val attestation: VerificationResult.Attestation? = null,
  public val validator: List<VerificationResult.Validator> = emptyList(),
) : DomainResource() {
  /**
   * One primary source for the verified elements. Every field is optional, so PrimarySource() with
   * no arguments is valid and its builder takes no constructor arguments; list fields default to
   * empty lists rather than null.
   */
  @Serializable(with = VerificationResultPrimarySourceSerializer::class)
  public data class PrimarySource(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val who: Reference? = null,
    public val type: List<CodeableConcept> = emptyList(),
    public val communicationMethod: List<CodeableConcept> = emptyList(),
    public val validationStatus: CodeableConcept? = null,
    public val validationDate: DateTime? = null,
    public val canPushUpdates: CodeableConcept? = null,
    public val pushTypeAvailable: List<CodeableConcept> = emptyList(),
  ) : BackboneElement() {
    /**
     * Fills a fresh builder with builder forms of every field, so the result can be edited and
     * rebuilt without touching this immutable instance. Nullable fields stay null through
     * ?.toBuilder(), and empty lists become empty mutable lists.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@PrimarySource.id
        // map plus toMutableList creates a new list each time, so adding to or removing from the
        // builder's list never changes this instance's List. Each element comes from its own
        // toBuilder.
        extension = this@PrimarySource.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@PrimarySource.modifierExtension.map { it.toBuilder() }.toMutableList()
        who = this@PrimarySource.who?.toBuilder()
        type = this@PrimarySource.type.map { it.toBuilder() }.toMutableList()
        communicationMethod = this@PrimarySource.communicationMethod.map { it.toBuilder() }.toMutableList()
        validationStatus = this@PrimarySource.validationStatus?.toBuilder()
        validationDate = this@PrimarySource.validationDate?.toBuilder()
        canPushUpdates = this@PrimarySource.canPushUpdates?.toBuilder()
        pushTypeAvailable = this@PrimarySource.pushTypeAvailable.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Mutable mirror of PrimarySource: singular values are nullable builders and repeating values
     * are mutable lists of builders, all starting empty or null.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var who: Reference.Builder? = null

      public var type: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var communicationMethod: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var validationStatus: CodeableConcept.Builder? = null

      public var validationDate: DateTime.Builder? = null

      public var canPushUpdates: CodeableConcept.Builder? = null

      public var pushTypeAvailable: MutableList<CodeableConcept.Builder> = mutableListOf()

      /**
       * Builds every nested builder at the time of the call and does not clear the builder, so
       * calling build twice gives two separate but field-for-field matching instances. Later edits
       * to the builder do not reach instances already built.
       */
      public fun build(): VerificationResult.PrimarySource =
        VerificationResult.PrimarySource(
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
   * The attestation made by the source or its proxy. Every field is optional, as in PrimarySource,
   * so the builder has a no-argument constructor.
   */
  @Serializable(with = VerificationResultAttestationSerializer::class)
  public data class Attestation(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val who: Reference? = null,
    public val onBehalfOf: Reference? = null,
    public val communicationMethod: CodeableConcept? = null,
    public val date: Date? = null,
    public val sourceIdentityCertificate: String? = null,
    public val proxyIdentityCertificate: String? = null,
    public val proxySignature: Signature? = null,
    public val sourceSignature: Signature? = null,
  ) : BackboneElement() {
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Attestation.id
        extension = this@Attestation.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Attestation.modifierExtension.map { it.toBuilder() }.toMutableList()
        who = this@Attestation.who?.toBuilder()
        onBehalfOf = this@Attestation.onBehalfOf?.toBuilder()
        communicationMethod = this@Attestation.communicationMethod?.toBuilder()
        date = this@Attestation.date?.toBuilder()
        // The certificate fields use this package's String model type, not kotlin.String (written
        // out in full where the plain Kotlin type is meant), which is why they have a toBuilder
        // like the other element types.
        sourceIdentityCertificate = this@Attestation.sourceIdentityCertificate?.toBuilder()
        proxyIdentityCertificate = this@Attestation.proxyIdentityCertificate?.toBuilder()
        proxySignature = this@Attestation.proxySignature?.toBuilder()
        sourceSignature = this@Attestation.sourceSignature?.toBuilder()
      }

    /**
     * Field-for-field mutable counterpart of Attestation, with every field starting null or empty.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var who: Reference.Builder? = null

      public var onBehalfOf: Reference.Builder? = null

      public var communicationMethod: CodeableConcept.Builder? = null

      public var date: Date.Builder? = null

      public var sourceIdentityCertificate: String.Builder? = null

      public var proxyIdentityCertificate: String.Builder? = null

      public var proxySignature: Signature.Builder? = null

      public var sourceSignature: Signature.Builder? = null

      public fun build(): VerificationResult.Attestation =
        VerificationResult.Attestation(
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
   * The validator for this result. organization has no default and is non-null, so every Validator
   * must carry one, and its Builder requires it up front.
   */
  @Serializable(with = VerificationResultValidatorSerializer::class)
  public data class Validator(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val organization: Reference,
    public val identityCertificate: String? = null,
    public val attestationSignature: Signature? = null,
  ) : BackboneElement() {
    /**
     * organization is converted first and passed to the Builder constructor because the builder
     * cannot exist without it. The remaining optional fields are then set inside apply.
     */
    public fun toBuilder(): Builder =
      Builder(organization.toBuilder()).apply {
        id = this@Validator.id
        extension = this@Validator.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Validator.modifierExtension.map { it.toBuilder() }.toMutableList()
        identityCertificate = this@Validator.identityCertificate?.toBuilder()
        attestationSignature = this@Validator.attestationSignature?.toBuilder()
      }

    /**
     * Making organization a constructor var lets it be replaced later but never left unset, so
     * build() can call organization.build() without a null check.
     */
    public class Builder(
      public var organization: Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var identityCertificate: String.Builder? = null

      public var attestationSignature: Signature.Builder? = null

      /**
       * Mirrors toBuilder: organization is always built, and the two optional fields are built
       * only when set.
       */
      public fun build(): VerificationResult.Validator =
        VerificationResult.Validator(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          organization = organization.build(),
          identityCertificate = identityCertificate?.build(),
          attestationSignature = attestationSignature?.build(),
        )
    }
  }

  /**
   * Allowed status values. Each constant carries its wire code, a code-system URI and a display
   * text; the code is what toString returns and what fromCode accepts.
   */
  public enum class Status(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Attested("attested", "http://hl7.org/fhir/CodeSystem/status", "Attested"),
    Validated("validated", "http://hl7.org/fhir/CodeSystem/status", "Validated"),
    InProcess("in-process", "http://hl7.org/fhir/CodeSystem/status", "In process"),
    ReqRevalid("req-revalid", "http://hl7.org/fhir/CodeSystem/status", "Requires revalidation"),
    ValFail("val-fail", "http://hl7.org/fhir/CodeSystem/status", "Validation failed"),
    RevalFail("reval-fail", "http://hl7.org/fhir/CodeSystem/status", "Re-Validation failed");

    /**
     * Returning the code instead of the constant name means InProcess prints as "in-process". So
     * fromCode(s.toString()) returns s for every constant listed.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the exact, case-sensitive code, so "validated" gives Validated but "Validated" or
       * " validated" throws IllegalArgumentException. A constant added to the enum is not
       * reachable here until a branch is added as well.
       */
      public fun fromCode(code: kotlin.String): Status =
        when (code) {
          "attested" -> Attested
          "validated" -> Validated
          "in-process" -> InProcess
          "req-revalid" -> ReqRevalid
          "val-fail" -> ValFail
          "reval-fail" -> RevalFail
          else -> throw IllegalArgumentException("Unknown code $code for enum Status")
        }
    }
  }

  /**
   * status is passed straight into the Builder constructor as the same Enumeration value, without
   * conversion to a builder. Every other field is converted inside apply, with nullable fields
   * left null when absent.
   */
  public override fun toBuilder(): Builder =
    Builder(status).apply {
      id = this@VerificationResult.id
      meta = this@VerificationResult.meta?.toBuilder()
      implicitRules = this@VerificationResult.implicitRules?.toBuilder()
      language = this@VerificationResult.language?.toBuilder()
      text = this@VerificationResult.text?.toBuilder()
      contained = this@VerificationResult.contained.map { it.toBuilder() }.toMutableList()
      extension = this@VerificationResult.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@VerificationResult.modifierExtension.map { it.toBuilder() }.toMutableList()
      target = this@VerificationResult.target.map { it.toBuilder() }.toMutableList()
      // targetLocation holds this package's String elements, so each is converted through its own
      // toBuilder like any other element type.
      targetLocation = this@VerificationResult.targetLocation.map { it.toBuilder() }.toMutableList()
      need = this@VerificationResult.need?.toBuilder()
      statusDate = this@VerificationResult.statusDate?.toBuilder()
      validationType = this@VerificationResult.validationType?.toBuilder()
      validationProcess = this@VerificationResult.validationProcess.map { it.toBuilder() }.toMutableList()
      frequency = this@VerificationResult.frequency?.toBuilder()
      lastPerformed = this@VerificationResult.lastPerformed?.toBuilder()
      nextScheduled = this@VerificationResult.nextScheduled?.toBuilder()
      failureAction = this@VerificationResult.failureAction?.toBuilder()
      // Each nested PrimarySource is turned into its own builder, so the whole tree becomes
      // editable in one step.
      primarySource = this@VerificationResult.primarySource.map { it.toBuilder() }.toMutableList()
      attestation = this@VerificationResult.attestation?.toBuilder()
      validator = this@VerificationResult.validator.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Mutable counterpart of VerificationResult. status is the only required field and the only
   * constructor parameter, and it holds an Enumeration directly rather than a builder.
   */
  public class Builder(
    public var status: Enumeration<VerificationResult.Status>,
  ) : DomainResource.Builder() {
    /**
     * id stays a plain kotlin.String because it is stored as-is instead of as an element type.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var target: MutableList<Reference.Builder> = mutableListOf()

    public var targetLocation: MutableList<String.Builder> = mutableListOf()

    public var need: CodeableConcept.Builder? = null

    public var statusDate: DateTime.Builder? = null

    public var validationType: CodeableConcept.Builder? = null

    public var validationProcess: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var frequency: Timing.Builder? = null

    public var lastPerformed: DateTime.Builder? = null

    public var nextScheduled: Date.Builder? = null

    public var failureAction: CodeableConcept.Builder? = null

    public var primarySource: MutableList<VerificationResult.PrimarySource.Builder> = mutableListOf()

    public var attestation: VerificationResult.Attestation.Builder? = null

    public var validator: MutableList<VerificationResult.Validator.Builder> = mutableListOf()

    /**
     * Builds the resource from the builder's current state, building each nested builder and list
     * element in turn. status is passed unchanged, and empty builder lists become empty lists on
     * the resource.
     */
    public override fun build(): VerificationResult =
      VerificationResult(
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
}
