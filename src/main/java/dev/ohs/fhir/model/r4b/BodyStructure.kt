/*
 * Holds a body structure record as an immutable data class that serializes under the name
 * BodyStructure through BodyStructureSerializer. Its nested Builder mirrors every field with
 * mutable builder types, and build() turns that into a new instance. toBuilder() goes the other
 * way, so a caller can edit a copy and rebuild it. The patient reference is the one field with no
 * default, both here and in the Builder constructor.
 */
package dev.ohs.fhir.model.r4b

import kotlin.collections.List

import dev.ohs.fhir.model.r4b.serializers.BodyStructureSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name and the custom serializer apply together, so reading and writing go through
 * BodyStructureSerializer rather than generated field-by-field code.
 */
@SerialName("BodyStructure")
@Serializable(with = BodyStructureSerializer::class)
data class BodyStructure(
    override val id: kotlin.String? = null,
    override val meta: Meta? = null,
    override val implicitRules: Uri? = null,
    override val language: Code? = null,
    override val text: Narrative? = null,
    override val contained: List<Resource> = emptyList(),
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val identifier: List<Identifier> = emptyList(),
    val active: Boolean? = null,
    val morphology: CodeableConcept? = null,
    val location: CodeableConcept? = null,
    val locationQualifier: List<CodeableConcept> = emptyList(),
    val description: String? = null,
    val image: List<Attachment> = emptyList(),
    val patient: Reference
) : DomainResource() {

    /**
     * Patient is a constructor parameter because build() always calls patient.build(), and
     * BodyStructure cannot be created without a patient; every other field defaults to null or an
     * empty list.
     */
    class Builder(
        var patient: Reference.Builder
    ) : DomainResource.Builder() {

        /**
         * Only id holds a plain kotlin.String; the other text and flag fields, such as active and
         * description, use this package's String and Boolean types, which have their own Builder.
         */
        var id: kotlin.String? = null
        var meta: Meta.Builder? = null
        var implicitRules: Uri.Builder? = null
        var language: Code.Builder? = null
        var text: Narrative.Builder? = null
        /**
         * List fields start as empty mutable lists rather than null, so build() can map them
         * without null checks and yields empty lists when nothing was added.
         */
        var contained: MutableList<Resource.Builder> = mutableListOf()
        var extension: MutableList<Extension.Builder> = mutableListOf()
        var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        var identifier: MutableList<Identifier.Builder> = mutableListOf()
        var active: Boolean.Builder? = null
        var morphology: CodeableConcept.Builder? = null
        var location: CodeableConcept.Builder? = null
        var locationQualifier: MutableList<CodeableConcept.Builder> = mutableListOf()
        var description: String.Builder? = null
        var image: MutableList<Attachment.Builder> = mutableListOf()

        /**
         * Each nullable child is built only when set, and each list is mapped in order, so a
         * builder with only patient set gives nulls and empty lists everywhere else.
         */
        override fun build(): BodyStructure = BodyStructure(
            id = id,
            meta = meta?.build(),
            implicitRules = implicitRules?.build(),
            language = language?.build(),
            text = text?.build(),
            contained = contained.map { resource -> resource.build() },
            extension = extension.map { extension -> extension.build() },
            modifierExtension = modifierExtension.map { modifierExtension -> modifierExtension.build() },
            identifier = identifier.map { identifier -> identifier.build() },
            active = active?.build(),
            morphology = morphology?.build(),
            location = location?.build(),
            locationQualifier = locationQualifier.map { locationQualifier -> locationQualifier.build() },
            description = description?.build(),
            image = image.map { image -> image.build() },
            patient = patient.build()
        )
    }

    override fun toBuilder(): Builder {
        // The required patient is converted first because the Builder constructor needs it; the
        // remaining fields are then copied one by one.
        val builder = Builder(patient = patient.toBuilder())
        builder.id = id
        builder.meta = meta?.toBuilder()
        builder.implicitRules = implicitRules?.toBuilder()
        builder.language = language?.toBuilder()
        builder.text = text?.toBuilder()
        // map builds a new list, and toMutableList makes it editable, so adding to or removing
        // from the builder's lists leaves this instance's lists unchanged.
        builder.contained = contained.map { resource -> resource.toBuilder() }.toMutableList()
        builder.extension = extension.map { extension -> extension.toBuilder() }.toMutableList()
        builder.modifierExtension = modifierExtension.map { modifierExtension -> modifierExtension.toBuilder() }.toMutableList()
        builder.identifier = identifier.map { identifier -> identifier.toBuilder() }.toMutableList()
        builder.active = active?.toBuilder()
        builder.morphology = morphology?.toBuilder()
        builder.location = location?.toBuilder()
        builder.locationQualifier = locationQualifier.map { locationQualifier -> locationQualifier.toBuilder() }.toMutableList()
        builder.description = description?.toBuilder()
        builder.image = image.map { image -> image.toBuilder() }.toMutableList()
        return builder
    }

    companion object {
        /**
         * Returns the same serializer named in the class annotation, so explicit lookups and
         * annotation-driven ones agree.
         */
        // serializer() returning BodyStructureSerializer is synthesized by the serialization plugin from the class annotation.
    }
}
