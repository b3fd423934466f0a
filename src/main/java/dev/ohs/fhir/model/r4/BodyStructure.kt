/*
 * Holds an immutable record of an anatomical structure and converts it to and from a mutable
 * builder. The record must always have a patient reference. toBuilder turns each nested value into
 * its own builder and copies each list into a new mutable list. Builder.build walks the same
 * fields back, so a caller can change one field and rebuild while the rest carry over.
 * Serialization goes through BodyStructureSerializer, named in the annotation, instead of a
 * generated serializer.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.BodyStructureSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Record details about an anatomical structure.  This resource may be used when a coded concept does not provide the necessary detail needed for the use case.
 */
@Serializable(with = BodyStructureSerializer::class)
@SerialName("BodyStructure")
public data class BodyStructure(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val active: Boolean? = null,
  public val morphology: CodeableConcept? = null,
  public val location: CodeableConcept? = null,
  public val locationQualifier: List<CodeableConcept> = emptyList(),
  public val description: String? = null,
  public val image: List<Attachment> = emptyList(),
  public val patient: Reference,
) : DomainResource() {
  /**
   * The patient builder goes to the constructor because patient is the only field without a
   * default. The apply block fills in everything else. Inside it, this@BodyStructure names the
   * source object, because the bare names there resolve to the builder's properties.
   */
  public override fun toBuilder(): Builder =
    Builder(patient.toBuilder()).apply {
      id = this@BodyStructure.id
      // A null optional field stays null through ?.toBuilder(). build later passes that null back,
      // so the field comes out absent again rather than empty.
      meta = this@BodyStructure.meta?.toBuilder()
      implicitRules = this@BodyStructure.implicitRules?.toBuilder()
      language = this@BodyStructure.language?.toBuilder()
      text = this@BodyStructure.text?.toBuilder()
      // Each list is mapped into a fresh MutableList, so adding to or removing from the builder's
      // list leaves this object's list as it was. An empty list becomes an empty builder list.
      contained = this@BodyStructure.contained.map { it.toBuilder() }.toMutableList()
      extension = this@BodyStructure.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@BodyStructure.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@BodyStructure.identifier.map { it.toBuilder() }.toMutableList()
      // active has this package's Boolean type. Its toBuilder copies the id, extensions and value
      // into a new Boolean.Builder.
      active = this@BodyStructure.active?.toBuilder()
      morphology = this@BodyStructure.morphology?.toBuilder()
      location = this@BodyStructure.location?.toBuilder()
      locationQualifier = this@BodyStructure.locationQualifier.map { it.toBuilder() }.toMutableList()
      description = this@BodyStructure.description?.toBuilder()
      image = this@BodyStructure.image.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Every property is a var that starts null or empty, so callers can set fields in any order
   * before build. Only patient has to be supplied when the builder is created.
   */
  public class Builder(
    public var patient: Reference.Builder,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var active: Boolean.Builder? = null

    public var morphology: CodeableConcept.Builder? = null

    public var location: CodeableConcept.Builder? = null

    public var locationQualifier: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var description: String.Builder? = null

    public var image: MutableList<Attachment.Builder> = mutableListOf()

    /**
     * Each call runs every child builder's build again from the builder's current state, so edits
     * made between two calls show up in the second result. Empty builder lists give empty lists,
     * not null.
     */
    public override fun build(): BodyStructure =
      BodyStructure(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        active = active?.build(),
        morphology = morphology?.build(),
        location = location?.build(),
        locationQualifier = locationQualifier.map { it.build() },
        description = description?.build(),
        image = image.map { it.build() },
        patient = patient.build(),
      )
  }
}
