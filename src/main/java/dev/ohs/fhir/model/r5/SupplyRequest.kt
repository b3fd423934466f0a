/*
 * Models a supply request resource as an immutable data class with a Builder, turned to and from
 * JSON by the custom serializers named in the annotations. item and quantity are the only required
 * fields. The Builder therefore takes them as constructor arguments, and toBuilder must pass their
 * builders before it fills the optional fields. Occurrence and Parameter.Value are sealed choices
 * whose companion from keeps the first non-null candidate, and the two enums map status and
 * priority codes to constants and back.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.SupplyRequestOccurrenceSerializer
import dev.ohs.fhir.model.r5.serializers.SupplyRequestParameterSerializer
import dev.ohs.fhir.model.r5.serializers.SupplyRequestParameterValueSerializer
import dev.ohs.fhir.model.r5.serializers.SupplyRequestSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * item and quantity have no defaults and are non-null, so every request needs both. status and
 * priority are Enumeration wrappers around the enums below.
 */
@Serializable(with = SupplyRequestSerializer::class)
data class SupplyRequest(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<SupplyRequest.SupplyRequestStatus>? = null,
  val basedOn: List<Reference> = emptyList(),
  val category: CodeableConcept? = null,
  val priority: Enumeration<SupplyRequest.RequestPriority>? = null,
  val deliverFor: Reference? = null,
  val item: CodeableReference,
  val quantity: Quantity,
  val parameter: List<SupplyRequest.Parameter> = emptyList(),
  val occurrence: SupplyRequest.Occurrence? = null,
  val authoredOn: DateTime? = null,
  val requester: Reference? = null,
  val supplier: List<Reference> = emptyList(),
  val reason: List<CodeableReference> = emptyList(),
  val deliverFrom: Reference? = null,
  val deliverTo: Reference? = null,
) : DomainResource() {
  /**
   * Converts item and quantity first, through the Builder constructor. The remaining lines copy
   * the optional fields: parameter entries and occurrence are kept as the same values, and the
   * other datatype fields become builders.
   */
  override fun toBuilder(): Builder =
    Builder(item.toBuilder(), quantity.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // Inside these lambdas the parameter item shadows the item property, so the property cannot
      // be reached there by its bare name.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.status = status
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      it.category = category?.toBuilder()
      it.priority = priority
      it.deliverFor = deliverFor?.toBuilder()
      it.parameter = parameter.toMutableList()
      it.occurrence = occurrence
      it.authoredOn = authoredOn?.toBuilder()
      it.requester = requester?.toBuilder()
      it.supplier = supplier.map { item -> item.toBuilder() }.toMutableList()
      it.reason = reason.map { item -> item.toBuilder() }.toMutableList()
      it.deliverFrom = deliverFrom?.toBuilder()
      it.deliverTo = deliverTo?.toBuilder()
    }

  /**
   * item and quantity are constructor vars because the built resource requires them. They can be
   * replaced later but never set to null, so build always has values for them.
   */
  class Builder(
    var item: CodeableReference.Builder,
    var quantity: Quantity.Builder,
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
    var status: Enumeration<SupplyRequest.SupplyRequestStatus>? = null
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    var category: CodeableConcept.Builder? = null
    var priority: Enumeration<SupplyRequest.RequestPriority>? = null
    var deliverFor: Reference.Builder? = null
    var parameter: MutableList<SupplyRequest.Parameter> = mutableListOf()
    var occurrence: SupplyRequest.Occurrence? = null
    var authoredOn: DateTime.Builder? = null
    var requester: Reference.Builder? = null
    var supplier: MutableList<Reference.Builder> = mutableListOf()
    var reason: MutableList<CodeableReference.Builder> = mutableListOf()
    var deliverFrom: Reference.Builder? = null
    var deliverTo: Reference.Builder? = null

    /**
     * Builds item and quantity without null checks, since they are never null, and copies every
     * list, so later edits to this builder's lists do not change the returned request.
     */
    override fun build(): SupplyRequest =
      SupplyRequest(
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
        basedOn = basedOn.map { it.build() },
        category = category?.build(),
        priority = priority,
        deliverFor = deliverFor?.build(),
        item = item.build(),
        quantity = quantity.build(),
        parameter = parameter.toList(),
        occurrence = occurrence,
        authoredOn = authoredOn?.build(),
        requester = requester?.build(),
        supplier = supplier.map { it.build() },
        reason = reason.map { it.build() },
        deliverFrom = deliverFrom?.build(),
        deliverTo = deliverTo?.build(),
      )
  }

  /**
   * A separate type from SupplyDelivery.Occurrence even though the variants match, so one cannot
   * be passed where the other is expected. from checks DateTime, then Period, then Timing, so
   * from(d, p, null) gives DateTime(d) and drops p.
   */
  @Serializable(with = SupplyRequestOccurrenceSerializer::class)
  sealed interface Occurrence {
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : SupplyRequest.Occurrence
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : SupplyRequest.Occurrence
    data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : SupplyRequest.Occurrence

    fun asDateTime(): DateTime? = this as? DateTime
    fun asPeriod(): Period? = this as? Period
    fun asTiming(): Timing? = this as? Timing

    companion object {
      internal fun from(
        occurrenceDateTime: dev.ohs.fhir.model.r5.DateTime?,
        occurrencePeriod: dev.ohs.fhir.model.r5.Period?,
        occurrenceTiming: dev.ohs.fhir.model.r5.Timing?,
      ): SupplyRequest.Occurrence? =
        when {
          occurrenceDateTime != null -> DateTime(occurrenceDateTime)
          occurrencePeriod != null -> Period(occurrencePeriod)
          occurrenceTiming != null -> Timing(occurrenceTiming)
          else -> null
        }
    }
  }

  /**
   * code names the parameter and value holds its setting. Both are optional, so a parameter can
   * have a code with no value.
   */
  @Serializable(with = SupplyRequestParameterSerializer::class)
  data class Parameter(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: CodeableConcept? = null,
    val value: SupplyRequest.Parameter.Value? = null,
  ) : BackboneElement() {

    /**
     * Value is one of CodeableConcept, Quantity, Range or Boolean. Inside the interface those
     * names mean the wrappers, so their fields spell out the model types in full.
     */
    @Serializable(with = SupplyRequestParameterValueSerializer::class)
    sealed interface Value {
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : SupplyRequest.Parameter.Value
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : SupplyRequest.Parameter.Value
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : SupplyRequest.Parameter.Value
      data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : SupplyRequest.Parameter.Value

      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asQuantity(): Quantity? = this as? Quantity
      fun asRange(): Range? = this as? Range
      fun asBoolean(): Boolean? = this as? Boolean

      companion object {
        /**
         * Precedence is CodeableConcept, Quantity, Range, Boolean. from(null, null, r, b) returns
         * Range(r) and drops b; four nulls give null.
         */
        internal fun from(
          valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
          valueRange: dev.ohs.fhir.model.r5.Range?,
          valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
        ): SupplyRequest.Parameter.Value? =
          when {
            valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
            valueQuantity != null -> Quantity(valueQuantity)
            valueRange != null -> Range(valueRange)
            valueBoolean != null -> Boolean(valueBoolean)
            else -> null
          }
      }
    }
  }

  /**
   * Priority codes with their code system and display text. toString yields the code, and fromCode
   * looks a constant up by exact code, so fromCode("asap") gives Asap but fromCode("ASAP") throws
   * IllegalArgumentException.
   */
  enum class RequestPriority(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): RequestPriority =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum RequestPriority")
    }
  }

  /**
   * Seven request states. As with priority, only code takes part in lookup and printing, so
   * Entered_In_Error prints as entered-in-error.
   */
  enum class SupplyRequestStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Draft("draft", "http://hl7.org/fhir/supplyrequest-status", "Draft"),
    Active("active", "http://hl7.org/fhir/supplyrequest-status", "Active"),
    Suspended("suspended", "http://hl7.org/fhir/supplyrequest-status", "Suspended"),
    Cancelled("cancelled", "http://hl7.org/fhir/supplyrequest-status", "Cancelled"),
    Completed("completed", "http://hl7.org/fhir/supplyrequest-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/supplyrequest-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/supplyrequest-status", "Unknown");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Scans the constants in declaration order and returns the first exact code match; the codes
       * are distinct, so at most one matches. Unknown codes throw instead of mapping to Unknown:
       * fromCode("pending") throws, and only fromCode("unknown") returns Unknown.
       */
      fun fromCode(code: kotlin.String): SupplyRequestStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum SupplyRequestStatus")
    }
  }
}
