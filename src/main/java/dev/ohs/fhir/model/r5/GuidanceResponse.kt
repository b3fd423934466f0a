package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.GuidanceResponseModuleSerializer
import dev.ohs.fhir.model.r5.serializers.GuidanceResponseSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The formal response to a guidance request.
 */
@SerialName(value = "GuidanceResponse")
@Serializable(with = GuidanceResponseSerializer::class)
data class GuidanceResponse(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: dev.ohs.fhir.model.r5.Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  /**
   * The identifier of the request associated with this response. If an identifier was given as part
   * of the original request, it must be the same identifier.
   */
  val requestIdentifier: Identifier? = null,
  /**
   * Allows a service to provide unique identifiers for the response.
   */
  val identifier: List<Identifier> = emptyList(),
  /**
   * An identifier, CodeableConcept or canonical reference to the guidance that was requested.
   */
  val module: @Polymorphic @Serializable(with =
      GuidanceResponseModuleSerializer::class) Module,
  /**
   * The status of the response. If the evaluation is completed successfully, the status will
   * indicate success. However, in order to complete the evaluation, the engine may require more
   * information. In this case, the status will be data-required, and the dataRequirement element
   * will describe the data requirements for completion.
   */
  val status: Enumeration<GuidanceResponseStatus>,
  /**
   * The patient for which the request was processed.
   */
  val subject: Reference? = null,
  /**
   * Encounter during which the response was returned.
   */
  val encounter: Reference? = null,
  /**
   * Indicates when the guidance response was processed.
   */
  val occurrenceDateTime: DateTime? = null,
  /**
   * Provides a reference to the device that performed the guidance.
   */
  val performer: Reference? = null,
  /**
   * Describes the reason for the guidance response in coded or textual form.
   */
  val reason: List<CodeableReference> = emptyList(),
  /**
   * Provides a mechanism to communicate additional information about the response.
   */
  val note: List<Annotation> = emptyList(),
  /**
   * Messages resulting from the evaluation of the artifact or artifacts.  As part of evaluating
   * the request, the engine may produce informational or warning messages.  These messages will be
   * provided by this element.
   */
  val evaluationMessage: Reference? = null,
  /**
   * The output parameters of the evaluation, if any.  Many modules will result in the return of
   * specific resources such as procedure or communication requests that are returned as part of
   * the operation result.  However, modules may define specific outputs that would be returned as
   * the result of the evaluation, and these would be returned in this element.
   */
  val outputParameters: Reference? = null,
  /**
   * The actions, if any, produced by the evaluation of the artifact.
   */
  val result: List<Reference> = emptyList(),
  /**
   * If the evaluation could not be completed due to lack of information, or additional
   * information would potentially result in a more accurate response, this element will a
   * description of the data required in order to proceed with the evaluation.  A subsequent
   * request to the service should include this data.
   */
  val dataRequirement: List<DataRequirement> = emptyList(),
) : DomainResource() {
  /**
   * status and module go into the Builder constructor because they have no defaults. They are
   * passed as-is rather than converted to builders.
   */
  override fun toBuilder(): Builder {
    val builder = Builder(
      status = status,
      module = module,
    )
    builder.id = id
    builder.meta = meta?.toBuilder()
    builder.implicitRules = implicitRules?.toBuilder()
    builder.language = language?.toBuilder()
    builder.text = text?.toBuilder()
    // map and toMutableList create new lists, so adding or removing builder entries leaves this
    // instance's lists unchanged.
    builder.contained = contained.map { it.toBuilder() }.toMutableList()
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    builder.requestIdentifier = requestIdentifier?.toBuilder()
    builder.identifier = identifier.map { it.toBuilder() }.toMutableList()
    builder.subject = subject?.toBuilder()
    builder.encounter = encounter?.toBuilder()
    builder.occurrenceDateTime = occurrenceDateTime?.toBuilder()
    builder.performer = performer?.toBuilder()
    builder.reason = reason.map { it.toBuilder() }.toMutableList()
    builder.note = note.map { it.toBuilder() }.toMutableList()
    builder.evaluationMessage = evaluationMessage?.toBuilder()
    builder.outputParameters = outputParameters?.toBuilder()
    builder.result = result.map { it.toBuilder() }.toMutableList()
    builder.dataRequirement = dataRequirement.map { it.toBuilder() }.toMutableList()
    return builder
  }

  /**
   * module and status are constructor parameters because a GuidanceResponse cannot be built
   * without them. Every other field starts as null or an empty list.
   */
  class Builder(
    var module: @Polymorphic Module,
    var status: Enumeration<GuidanceResponseStatus>,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: dev.ohs.fhir.model.r5.Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var requestIdentifier: Identifier.Builder? = null
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var subject: Reference.Builder? = null
    var encounter: Reference.Builder? = null
    var occurrenceDateTime: DateTime.Builder? = null
    var performer: Reference.Builder? = null
    var reason: MutableList<CodeableReference.Builder> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var evaluationMessage: Reference.Builder? = null
    var outputParameters: Reference.Builder? = null
    var result: MutableList<Reference.Builder> = mutableListOf()
    var dataRequirement: MutableList<DataRequirement.Builder> = mutableListOf()
    /**
     * Each nested builder is built again on every call. Empty builder lists become empty lists,
     * never null.
     */
    override fun build(): GuidanceResponse {
      return GuidanceResponse(
        status = status,
        module = module,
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
        subject = subject?.build(),
        encounter = encounter?.build(),
        occurrenceDateTime = occurrenceDateTime?.build(),
        performer = performer?.build(),
        reason = reason.map { it.build() },
        note = note.map { it.build() },
        evaluationMessage = evaluationMessage?.build(),
        outputParameters = outputParameters?.build(),
        result = result.map { it.build() },
        dataRequirement = dataRequirement.map { it.build() },
      )
    }
  }

  companion object {
  }
  /**
   * The status of a guidance response, with its code, code system and display text.
   */
  enum class GuidanceResponseStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * Each entry's code is its serialized value. Constant names use underscores because the
     * hyphenated codes are not valid Kotlin identifiers.
     */
    Success("success","http://hl7.org/fhir/guidance-response-status","Success"),
    Data_Requested("data-requested","http://hl7.org/fhir/guidance-response-status","Data Requested"),
    Data_Required("data-required","http://hl7.org/fhir/guidance-response-status","Data Required"),
    In_Progress("in-progress","http://hl7.org/fhir/guidance-response-status","In Progress"),
    Failure("failure","http://hl7.org/fhir/guidance-response-status","Failure"),
    Entered_In_Error("entered-in-error","http://hl7.org/fhir/guidance-response-status","Entered In Error"),
    ;

    /**
     * Returns the wire code, so string templates give "data-required" rather than the constant
     * name Data_Required.
     */
    override fun toString(): kotlin.String = code
    companion object {
      /**
       * Inverse of the code property. Matching is exact and case-sensitive, so "Success" or "
       * success" throws IllegalArgumentException rather than returning null.
       */
      fun fromCode(code: kotlin.String): GuidanceResponseStatus = when (code) {
        "success" -> Success
        "data-requested" -> Data_Requested
        "failure" -> Failure
        "in-progress" -> In_Progress
        "data-required" -> Data_Required
        "entered-in-error" -> Entered_In_Error
        else -> throw IllegalArgumentException("Unknown code $code for enum GuidanceResponseStatus")
      }
    }
  }

  /**
   * An identifier, CodeableConcept or canonical reference to the guidance that was requested.
   */
  @Serializable(with = GuidanceResponseModuleSerializer::class)
  sealed interface Module {
    /**
     * Each accessor returns null when the module holds a different variant, so callers can test
     * one case without an exhaustive when.
     */
    fun asUri(): Uri? = this as? Uri
    fun asCanonical(): Canonical? = this as? Canonical
    fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
    /**
     * These nested names shadow the top-level Uri, Canonical and CodeableConcept types, which is
     * why the wrapped values use fully qualified names.
     */
    data class Uri(
      val value: dev.ohs.fhir.model.r5.Uri,
    ) : Module

    data class Canonical(
      val value: dev.ohs.fhir.model.r5.Canonical,
    ) : Module

    data class CodeableConcept(
      val value: dev.ohs.fhir.model.r5.CodeableConcept,
    ) : Module

    companion object {
      /**
       * Picks the first non-null value in the order uri, canonical, codeableConcept, so if several
       * are set only the first one is kept. Returns null when all three are null, leaving the
       * caller to handle a missing module.
       */
      internal fun from(uriValue: dev.ohs.fhir.model.r5.Uri?, canonicalValue: dev.ohs.fhir.model.r5.Canonical?,
          codeableConceptValue: dev.ohs.fhir.model.r5.CodeableConcept?): GuidanceResponse.Module? =
          when {
            uriValue != null -> Uri(uriValue)
            canonicalValue != null -> Canonical(canonicalValue)
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            else -> null
          }
    }
  }
}
