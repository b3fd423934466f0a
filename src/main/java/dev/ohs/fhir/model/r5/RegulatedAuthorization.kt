/*
 * Models a regulated authorization as an immutable data class whose single fields default to null
 * and whose repeating fields default to empty lists, with serialization delegated to the
 * serializer classes named in the annotations. toBuilder and Builder.build form a round trip.
 * toBuilder turns every nested value into its own builder and copies each list into a fresh
 * mutable list, and build calls build on each of those to assemble a new instance. The nested Case
 * element is the exception: it passes through both directions as a finished value rather than a
 * builder. Case holds a one-of date, which Date.from picks from two optional candidates.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.RegulatedAuthorizationCaseDateSerializer
import dev.ohs.fhir.model.r5.serializers.RegulatedAuthorizationCaseSerializer
import dev.ohs.fhir.model.r5.serializers.RegulatedAuthorizationSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = RegulatedAuthorizationSerializer::class)
data class RegulatedAuthorization(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val subject: List<Reference> = emptyList(),
  val type: CodeableConcept? = null,
  val description: Markdown? = null,
  val region: List<CodeableConcept> = emptyList(),
  val status: CodeableConcept? = null,
  val statusDate: DateTime? = null,
  val validityPeriod: Period? = null,
  val indication: List<CodeableReference> = emptyList(),
  val intendedUse: CodeableConcept? = null,
  val basis: List<CodeableConcept> = emptyList(),
  val holder: Reference? = null,
  val regulator: Reference? = null,
  val attachedDocument: List<Reference> = emptyList(),
  val case: RegulatedAuthorization.Case? = null,
) : DomainResource() {
  /**
   * Mapping each list into a new MutableList lets the builder add or remove items without touching
   * this instance's lists. An empty list yields an empty mutable list, and a null single field
   * stays null.
   */
  override fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.subject = subject.map { item -> item.toBuilder() }.toMutableList()
      it.type = type?.toBuilder()
      it.description = description?.toBuilder()
      it.region = region.map { item -> item.toBuilder() }.toMutableList()
      it.status = status?.toBuilder()
      it.statusDate = statusDate?.toBuilder()
      it.validityPeriod = validityPeriod?.toBuilder()
      it.indication = indication.map { item -> item.toBuilder() }.toMutableList()
      it.intendedUse = intendedUse?.toBuilder()
      it.basis = basis.map { item -> item.toBuilder() }.toMutableList()
      it.holder = holder?.toBuilder()
      it.regulator = regulator?.toBuilder()
      it.attachedDocument = attachedDocument.map { item -> item.toBuilder() }.toMutableList()
      // Case has no builder counterpart here, so the same Case object is handed to the builder and
      // later back to the new instance unchanged.
      it.case = case
    }

  /**
   * Mutable mirror of the resource. No field is required, so a freshly made Builder can be built
   * at once into an instance holding only defaults.
   */
  class Builder : DomainResource.Builder() {
    /**
     * The id stays a plain kotlin.String with no builder, so it is copied straight through in both
     * toBuilder and build.
     */
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var subject: MutableList<Reference.Builder> = mutableListOf()
    var type: CodeableConcept.Builder? = null
    var description: Markdown.Builder? = null
    var region: MutableList<CodeableConcept.Builder> = mutableListOf()
    var status: CodeableConcept.Builder? = null
    var statusDate: DateTime.Builder? = null
    var validityPeriod: Period.Builder? = null
    var indication: MutableList<CodeableReference.Builder> = mutableListOf()
    var intendedUse: CodeableConcept.Builder? = null
    var basis: MutableList<CodeableConcept.Builder> = mutableListOf()
    var holder: Reference.Builder? = null
    var regulator: Reference.Builder? = null
    var attachedDocument: MutableList<Reference.Builder> = mutableListOf()
    var case: RegulatedAuthorization.Case? = null

    /**
     * Calls build on each nested builder and maps each mutable list back to a read-only list item
     * by item, which keeps list order. The case value is passed on as it stands.
     */
    override fun build(): RegulatedAuthorization =
      RegulatedAuthorization(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        subject = subject.map { it.build() },
        type = type?.build(),
        description = description?.build(),
        region = region.map { it.build() },
        status = status?.build(),
        statusDate = statusDate?.build(),
        validityPeriod = validityPeriod?.build(),
        indication = indication.map { it.build() },
        intendedUse = intendedUse?.build(),
        basis = basis.map { it.build() },
        holder = holder?.build(),
        regulator = regulator?.build(),
        attachedDocument = attachedDocument.map { it.build() },
        case = case,
      )
  }

  /**
   * One regulatory case. Its application list holds further Case values, so cases can nest to any
   * depth.
   */
  @Serializable(with = RegulatedAuthorizationCaseSerializer::class)
  data class Case(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val identifier: Identifier? = null,
    val type: CodeableConcept? = null,
    val status: CodeableConcept? = null,
    val date: RegulatedAuthorization.Case.Date? = null,
    val application: List<RegulatedAuthorization.Case> = emptyList(),
  ) : BackboneElement() {

    /**
     * One-of holder for the case date: either a Period or a DateTime, each boxed in a nested data
     * class so callers can branch with when over the sealed subtypes.
     */
    @Serializable(with = RegulatedAuthorizationCaseDateSerializer::class)
    sealed interface Date {
      /**
       * The payload types are written fully qualified because, inside this interface, the short
       * names Period and DateTime denote the nested wrappers.
       */
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : RegulatedAuthorization.Case.Date
      data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : RegulatedAuthorization.Case.Date

      /**
       * Safe casts: asPeriod returns the wrapper when this is the Period case and null otherwise,
       * and asDateTime works the same way for the DateTime case.
       */
      fun asPeriod(): Period? = this as? Period
      fun asDateTime(): DateTime? = this as? DateTime

      companion object {
        /**
         * Folds two optional fields into one choice. Period is tested first, so from(p, d) with
         * both non-null gives Period(p) and drops d. from(null, d) gives DateTime(d), and two
         * nulls give null.
         */
        internal fun from(
          datePeriod: dev.ohs.fhir.model.r5.Period?,
          dateDateTime: dev.ohs.fhir.model.r5.DateTime?,
        ): RegulatedAuthorization.Case.Date? =
          when {
            datePeriod != null -> Period(datePeriod)
            dateDateTime != null -> DateTime(dateDateTime)
            else -> null
          }
      }
    }
  }
}
