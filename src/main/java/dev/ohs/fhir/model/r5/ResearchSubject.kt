/*
 * Holds a ResearchSubject resource as an immutable data class with a mutable Builder for edits.
 * status, study and subject have no defaults, so toBuilder passes them to the Builder constructor,
 * turning study and subject into Reference builders, and build turns them back into References.
 * Progress entries have no builder and are shared as the same values, while the other nested
 * fields are converted to builders and back.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ResearchSubjectProgressSerializer
import dev.ohs.fhir.model.r5.serializers.ResearchSubjectSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = ResearchSubjectSerializer::class)
data class ResearchSubject(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<PublicationStatus>,
  val progress: List<ResearchSubject.Progress> = emptyList(),
  val period: Period? = null,
  val study: Reference,
  val subject: Reference,
  val assignedComparisonGroup: Id? = null,
  val actualComparisonGroup: Id? = null,
  val consent: List<Reference> = emptyList(),
) : DomainResource() {
  /**
   * study and subject are converted before the Builder exists because its constructor needs them.
   * The remaining fields are set inside also, with each list copied into a new MutableList.
   */
  override fun toBuilder(): Builder =
    Builder(status, study.toBuilder(), subject.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.progress = progress.toMutableList()
      it.period = period?.toBuilder()
      it.assignedComparisonGroup = assignedComparisonGroup?.toBuilder()
      it.actualComparisonGroup = actualComparisonGroup?.toBuilder()
      it.consent = consent.map { item -> item.toBuilder() }.toMutableList()
    }

  /**
   * Mutable counterpart of ResearchSubject. The three required fields are constructor parameters,
   * so a builder always holds a status, a study and a subject, and build never produces a resource
   * without them.
   */
  class Builder(
    var status: Enumeration<PublicationStatus>,
    var study: Reference.Builder,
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
    /**
     * Finished Progress values rather than builders; change one by replacing its entry in the
     * list.
     */
    var progress: MutableList<ResearchSubject.Progress> = mutableListOf()
    var period: Period.Builder? = null
    var assignedComparisonGroup: Id.Builder? = null
    var actualComparisonGroup: Id.Builder? = null
    var consent: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Builds study and subject along with every other nested builder, and copies progress with
     * toList, so later edits to this builder do not reach the returned resource.
     */
    override fun build(): ResearchSubject =
      ResearchSubject(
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
        progress = progress.toList(),
        period = period?.build(),
        study = study.build(),
        subject = subject.build(),
        assignedComparisonGroup = assignedComparisonGroup?.build(),
        actualComparisonGroup = actualComparisonGroup?.build(),
        consent = consent.map { it.build() },
      )
  }

  /**
   * One progress step for the subject. Every field is optional, so startDate and endDate may each
   * be absent independently.
   */
  @Serializable(with = ResearchSubjectProgressSerializer::class)
  data class Progress(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept? = null,
    val subjectState: CodeableConcept? = null,
    val milestone: CodeableConcept? = null,
    val reason: CodeableConcept? = null,
    val startDate: DateTime? = null,
    val endDate: DateTime? = null,
  ) : BackboneElement()
}
