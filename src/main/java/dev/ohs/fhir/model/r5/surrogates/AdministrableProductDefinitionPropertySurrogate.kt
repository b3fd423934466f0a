package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AdministrableProductDefinition
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.AdministrableProductDefinitionPropertyValueSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Surrogate for [AdministrableProductDefinition.Property].
 * A property of the administrable product or manufactured item.
 */
@Serializable
public data class AdministrableProductDefinitionPropertySurrogate(
		/**
		 * Unique id for inter-element referencing
		 */
		public var id: kotlin.String? = null,
		/**
		 * May be used to represent additional information that is not part of the basic definition
		 * of the element. To make the use of extensions safe and manageable, there is a strict set
		 * of governance applied to the definition and use of extensions. Though any implementer can
		 * define an extension, there is a set of requirements that SHALL be met as part of the
		 * definition of the extension.
		 */
		public var extension: List<
				@Serializable(with = ExtensionSerializer::class)
				Extension
				>? = null,
		/**
		 * May be used to represent additional information that is not part of the basic definition
		 * of the element and that modifies the understanding of the element that contains it and/or
		 * the understanding of the containing element's descendants. Usually modifier elements
		 * provide negation or qualification. To make the use of extensions safe and manageable,
		 * there is a strict set of governance applied to the definition and use of extensions.
		 * Though any implementer can define an extension, there is a set of requirements that SHALL
		 * be met as part of the definition of the extension. Applications processing a resource are
		 * required to check for modifier extensions. Modifier extensions SHALL NOT change the
		 * meaning of any elements on Resource or DomainResource (including cannot change the
		 * meaning of modifierExtension itself).
		 */
		public var modifierExtension: List<
				@Serializable(with = ExtensionSerializer::class)
				Extension
				>? = null,
		/**
		 * A code expressing the type of characteristic.
		 */
		@Serializable(with = CodeableConceptSerializer::class)
		public var type: CodeableConcept,
		/**
		 * A value for the characteristic.
		 */
		@Serializable(with = AdministrableProductDefinitionPropertyValueSerializer::class)
		public var value: AdministrableProductDefinition.Property.Value? = null,
		/**
		 * The status of characteristic - draft, active.
		 */
		@Serializable(with = CodeableConceptSerializer::class)
		public var status: CodeableConcept? = null,
) {
	/**
	 * Returns a new [AdministrableProductDefinition.Property] from [AdministrableProductDefinitionPropertySurrogate].
	 */
	public fun toModel(): AdministrableProductDefinition.Property = AdministrableProductDefinition.Property(
			id = id,
			extension = extension ?: emptyList(),
			modifierExtension = modifierExtension ?: emptyList(),
			type = type,
			value = value,
			status = status
	)

	/**
	 * Builds the surrogate back from the model, the reverse of toModel. An empty extension or
	 * modifierExtension list becomes null here, just as toModel turns null into an empty list. The
	 * model therefore never holds null lists, and the surrogate never holds empty ones. Input with
	 * the array missing and input with an empty array both give an empty model list, and both come
	 * back as null. With kotlinx.serialization's default settings, a property equal to its default
	 * is not encoded, so these lists are left out rather than written as empty arrays. The
	 * remaining fields are copied as they are. type has no default, so it must always be given.
	 */
	public companion object {
		/**
		 * Returns a new [AdministrableProductDefinitionPropertySurrogate] from [AdministrableProductDefinition.Property].
		 */
		public fun fromModel(model: AdministrableProductDefinition.Property): AdministrableProductDefinitionPropertySurrogate =
				AdministrableProductDefinitionPropertySurrogate(
						id = model.id,
						extension = model.extension.takeIf { it.isNotEmpty() },
						modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
						type = model.type,
						value = model.value,
						status = model.status
				)
	}
}
