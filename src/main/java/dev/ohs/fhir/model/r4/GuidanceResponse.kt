/*
 * Holds one guidance response resource as an immutable data class with a mutable Builder for
 * edits: toBuilder turns every field into builder form, callers change the builder, and
 * Builder.build turns each nested builder back into a value. The module element can take one of
 * three types, so it is modelled as the sealed Module interface with one wrapper per type, plus a
 * from factory that picks a variant from three nullable values. Status is an Enumeration over
 * GuidanceResponseStatus, whose fromCode and toString convert between a constant and its code
 * text. Serialization uses the custom serializers named in the annotations rather than generated
 * ones.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.GuidanceResponseModuleSerializer
import dev.ohs.fhir.model.r4.serializers.GuidanceResponseSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A guidance response is the formal response to a guidance request, including any output parameters returned by the evaluation, as well as the description of any proposed actions to be taken.
 */
@Serializable(with = GuidanceResponseSerializer::class)
@SerialName("GuidanceResponse")
public data class GuidanceResponse(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: dev.ohs.fhir.model.r4.Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val requestIdentifier: Identifier? = null,
  public val identifier: List<Identifier> = emptyList(),
  public val module: GuidanceResponse.Module,
  public val status: Enumeration<GuidanceResponse.GuidanceResponseStatus>,
  public val subject: Reference? = null,
  public val encounter: Reference? = null,
  public val occurrenceDateTime: DateTime? = null,
  public val performer: Reference? = null,
  public val reasonCode: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val reasonReference: List<Reference> = emptyList(),
  public val note: List<Annotation> = emptyList(),
  public val evaluationMessage: List<Reference> = emptyList(),
  public val outputParameters: Reference? = null,
  public val result: Reference? = null,
  public val dataRequirement: List<DataRequirement> = emptyList(),
) : DomainResource() {
  /**
   * Each variant wraps exactly one value. asUri, asCanonical and asCodeableConcept let callers
   * test for a variant without a when, and each returns null for any other variant. Inside this
   * interface the bare names Uri, Canonical and CodeableConcept mean the nested variants, which is
   * why the wrapped element types are written with the full package path.
   */
  @Serializable(with = GuidanceResponseModuleSerializer::class)
  public sealed interface Module {
    public data class Uri(public val `value`: dev.ohs.fhir.model.r4.Uri) : Module

    public data class Canonical(public val `value`: dev.ohs.fhir.model.r4.Canonical) : Module

    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Module

    public fun asUri(): Uri? = this as? Uri

    public fun asCanonical(): Canonical? = this as? Canonical

    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    public companion object {
      /**
       * Picks the variant from the first non-null argument in the fixed order uri, canonical,
       * codeableConcept, so any later non-null values are dropped: given both a Uri and a
       * CodeableConcept, the result is a Uri variant and the concept is lost. Returns null when
       * all three are null, which leaves the caller to decide what to do, because the module
       * property itself is non-null.
       */
      internal fun from(
        uriValue: dev.ohs.fhir.model.r4.Uri?,
        canonicalValue: dev.ohs.fhir.model.r4.Canonical?,
        codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
      ): Module? =
        when {
          uriValue != null -> Uri(uriValue)
          canonicalValue != null -> Canonical(canonicalValue)
          codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
          else -> null
        }
    }
  }

  /**
   * Each constant carries its code text, a code system text shared by all six constants, and a
   * display label. The display label is nullable in the type, but every constant here sets it.
   */
  public enum class GuidanceResponseStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Success("success", "http://hl7.org/fhir/guidance-response-status", "Success"),
    DataRequested("data-requested", "http://hl7.org/fhir/guidance-response-status", "Data Requested"),
    DataRequired("data-required", "http://hl7.org/fhir/guidance-response-status", "Data Required"),
    InProgress("in-progress", "http://hl7.org/fhir/guidance-response-status", "In Progress"),
    Failure("failure", "http://hl7.org/fhir/guidance-response-status", "Failure"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/guidance-response-status", "Entered In Error");

    /**
     * Returning the code makes string templates and logs show the code form, e.g. InProgress
     * prints as in-progress rather than as the constant name.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Uses an exact, case-sensitive match on the code text: fromCode("data-required") gives
       * DataRequired, while "Data Required" or an empty string throws IllegalArgumentException
       * naming the bad code, so callers parsing external input must be ready for that exception.
       */
      public fun fromCode(code: kotlin.String): GuidanceResponseStatus =
        when (code) {
          "success" -> Success
          "data-requested" -> DataRequested
          "data-required" -> DataRequired
          "in-progress" -> InProgress
          "failure" -> Failure
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum GuidanceResponseStatus")
        }
    }
  }

  /**
   * module and status go straight into the Builder constructor because they are the two required
   * properties. They are passed as they are, not as builders, since Module and Enumeration have no
   * builder form here. Every other optional field becomes its builder or stays null, and each list
   * is mapped element by element into a new MutableList, so adding to or removing from the
   * builder's lists does not change this instance's lists.
   */
  public override fun toBuilder(): Builder =
    Builder(module, status).apply {
      id = this@GuidanceResponse.id
      meta = this@GuidanceResponse.meta?.toBuilder()
      implicitRules = this@GuidanceResponse.implicitRules?.toBuilder()
      language = this@GuidanceResponse.language?.toBuilder()
      text = this@GuidanceResponse.text?.toBuilder()
      contained = this@GuidanceResponse.contained.map { it.toBuilder() }.toMutableList()
      extension = this@GuidanceResponse.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@GuidanceResponse.modifierExtension.map { it.toBuilder() }.toMutableList()
      requestIdentifier = this@GuidanceResponse.requestIdentifier?.toBuilder()
      identifier = this@GuidanceResponse.identifier.map { it.toBuilder() }.toMutableList()
      subject = this@GuidanceResponse.subject?.toBuilder()
      encounter = this@GuidanceResponse.encounter?.toBuilder()
      occurrenceDateTime = this@GuidanceResponse.occurrenceDateTime?.toBuilder()
      performer = this@GuidanceResponse.performer?.toBuilder()
      reasonCode = this@GuidanceResponse.reasonCode.map { it.toBuilder() }.toMutableList()
      reasonReference = this@GuidanceResponse.reasonReference.map { it.toBuilder() }.toMutableList()
      note = this@GuidanceResponse.note.map { it.toBuilder() }.toMutableList()
      evaluationMessage = this@GuidanceResponse.evaluationMessage.map { it.toBuilder() }.toMutableList()
      outputParameters = this@GuidanceResponse.outputParameters?.toBuilder()
      result = this@GuidanceResponse.result?.toBuilder()
      dataRequirement = this@GuidanceResponse.dataRequirement.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Requires module and status at construction, so build always has both; every other property
   * starts as an empty list or null. The builder keeps no reference back to the instance it was
   * made from.
   */
  public class Builder(
    public var module: GuidanceResponse.Module,
    public var status: Enumeration<GuidanceResponse.GuidanceResponseStatus>,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: dev.ohs.fhir.model.r4.Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * Holds builders of any resource type through the shared Resource.Builder type, and build
     * calls each one's build to get the resource back.
     */
    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var requestIdentifier: Identifier.Builder? = null

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var subject: Reference.Builder? = null

    public var encounter: Reference.Builder? = null

    public var occurrenceDateTime: DateTime.Builder? = null

    public var performer: Reference.Builder? = null

    public var reasonCode: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var reasonReference: MutableList<Reference.Builder> = mutableListOf()

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    public var evaluationMessage: MutableList<Reference.Builder> = mutableListOf()

    public var outputParameters: Reference.Builder? = null

    public var result: Reference.Builder? = null

    public var dataRequirement: MutableList<DataRequirement.Builder> = mutableListOf()

    /**
     * Calls build on each nested builder every time it runs, so each call creates new nested
     * values from the builders' current state. An empty list builds to an empty list, and a null
     * builder gives a null property.
     */
    public override fun build(): GuidanceResponse =
      GuidanceResponse(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        requestIdentifier = requestIdentifier?.build(),
        identifier = identifier.map { it.build() },
        module = module,
        status = status,
        subject = subject?.build(),
        encounter = encounter?.build(),
        occurrenceDateTime = occurrenceDateTime?.build(),
        performer = performer?.build(),
        reasonCode = reasonCode.map { it.build() },
        reasonReference = reasonReference.map { it.build() },
        note = note.map { it.build() },
        evaluationMessage = evaluationMessage.map { it.build() },
        outputParameters = outputParameters?.build(),
        result = result?.build(),
        dataRequirement = dataRequirement.map { it.build() },
      )
  }
}
