/*
 * Models a body structure record as immutable, serializable data classes that nest three levels
 * deep: included structures, landmark orientations and distances from a landmark. Each level has a
 * mutable Builder, and toBuilder and build convert between the two forms. toBuilder turns every
 * nested value and list element into its own builder, and build walks back down the same tree.
 * Fields without defaults (includedStructure, patient and structure) become constructor parameters
 * of their builders, so a builder cannot exist without them. Everything else starts as null or as
 * an empty list.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.BodyStructureIncludedStructureBodyLandmarkOrientationDistanceFromLandmarkSerializer
import dev.ohs.fhir.model.r5.serializers.BodyStructureIncludedStructureBodyLandmarkOrientationSerializer
import dev.ohs.fhir.model.r5.serializers.BodyStructureIncludedStructureSerializer
import dev.ohs.fhir.model.r5.serializers.BodyStructureSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed to "BodyStructure", and encoding and decoding go through
 * BodyStructureSerializer rather than a plugin-generated serializer. includedStructure and patient
 * have no defaults, so every caller must supply them. excludedStructure reuses the
 * IncludedStructure type.
 */
@SerialName("BodyStructure")
@Serializable(with = BodyStructureSerializer::class)
public data class BodyStructure(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = listOf(),
  override val extension: List<Extension> = listOf(),
  override val modifierExtension: List<Extension> = listOf(),
  val identifier: List<Identifier> = listOf(),
  val active: Boolean? = null,
  val morphology: CodeableConcept? = null,
  val includedStructure: List<IncludedStructure>,
  val excludedStructure: List<IncludedStructure> = listOf(),
  val description: Markdown? = null,
  val image: List<Attachment> = listOf(),
  val patient: Reference,
) : DomainResource() {
  public override
  /**
   * The two required fields go straight into the Builder constructor, and the optional ones are
   * set afterwards in the also block. Each list is mapped into a fresh mutable list of builders,
   * so adding to or removing from a builder list never touches this instance's list.
   */
  fun toBuilder(): BodyStructure.Builder = Builder(
	includedStructure = includedStructure.map {
	  it.toBuilder()
	}.toMutableList(),
  patient = patient.toBuilder(),
  ).also { builder ->
	builder.id = id
	// Optional single values use ?. so that an absent value stays null in the builder instead of
	// failing.
	builder.meta = meta?.toBuilder()
	builder.implicitRules = implicitRules?.toBuilder()
	builder.language = language?.toBuilder()
	builder.text = text?.toBuilder()
	// An empty source list yields an empty mutable list, which matches the builder's own default.
	builder.contained = contained.map {
	  it.toBuilder()
	}.toMutableList()
	builder.extension = extension.map {
	  it.toBuilder()
	}.toMutableList()
	builder.modifierExtension = modifierExtension.map {
	  it.toBuilder()
	}.toMutableList()
	builder.identifier = identifier.map {
	  it.toBuilder()
	}.toMutableList()
	// Boolean here resolves to a model type with toBuilder and a Builder, not kotlin.Boolean. That
	// is why id is spelled kotlin.String instead.
	builder.active = active?.toBuilder()
	builder.morphology = morphology?.toBuilder()
	// Excluded structures are converted with the same IncludedStructure builder as included ones,
	// but this list is optional and defaults to empty.
	builder.excludedStructure = excludedStructure.map {
	  it.toBuilder()
	}.toMutableList()
	builder.description = description?.toBuilder()
	builder.image = image.map {
	  it.toBuilder()
	}.toMutableList()
  }

  /**
   * Only structure is required here. Laterality is optional, and the landmark, spatial reference
   * and qualifier lists default to empty.
   */
  @Serializable(with = BodyStructureIncludedStructureSerializer::class)
  public data class IncludedStructure(
	public override val id: kotlin.String? = null,
	public override val extension: List<Extension> = listOf(),
	public override val modifierExtension: List<Extension> = listOf(),
	val structure: CodeableConcept,
	val laterality: CodeableConcept? = null,
	val bodyLandmarkOrientation: List<BodyLandmarkOrientation> = listOf(),
	val spatialReference: List<Reference> = listOf(),
	val qualifier: List<CodeableConcept> = listOf(),
  ) : BackboneElement() {
	public
	/**
	 * structure is passed to the constructor because IncludedStructure.Builder cannot be created
	 * without it. Every other field is copied in the also block.
	 */
	fun toBuilder(): BodyStructure.IncludedStructure.Builder = Builder(
	  structure = structure.toBuilder(),
	).also { builder ->
	  builder.id = id
	  builder.extension = extension.map {
		it.toBuilder()
	  }.toMutableList()
	  builder.modifierExtension = modifierExtension.map {
		it.toBuilder()
	  }.toMutableList()
	  builder.laterality = laterality?.toBuilder()
	  builder.bodyLandmarkOrientation = bodyLandmarkOrientation.map {
		it.toBuilder()
	  }.toMutableList()
	  builder.spatialReference = spatialReference.map {
		it.toBuilder()
	  }.toMutableList()
	  builder.qualifier = qualifier.map {
		it.toBuilder()
	  }.toMutableList()
	}

	/**
	 * Every field of this type is optional, so its Builder takes no constructor arguments.
	 */
	@Serializable(with = BodyStructureIncludedStructureBodyLandmarkOrientationSerializer::class)
	public data class BodyLandmarkOrientation(
	  public override val id: kotlin.String? = null,
	  public override val extension: List<Extension> = listOf(),
	  public override val modifierExtension: List<Extension> = listOf(),
	  val landmarkDescription: List<CodeableConcept> = listOf(),
	  val clockFacePosition: List<CodeableConcept> = listOf(),
	  val distanceFromLandmark: List<DistanceFromLandmark> = listOf(),
	  val surfaceOrientation: List<CodeableConcept> = listOf(),
	) : BackboneElement() {
	  public
	  /**
	   * This method starts from an empty Builder and copies all seven fields, converting each list
	   * element to its builder. An instance with no data yields a builder whose lists are all
	   * empty.
	   */
	  fun toBuilder(): BodyStructure.IncludedStructure.BodyLandmarkOrientation.Builder = Builder().also {
		  builder ->
		builder.id = id
		builder.extension = extension.map {
		  it.toBuilder()
		}.toMutableList()
		builder.modifierExtension = modifierExtension.map {
		  it.toBuilder()
		}.toMutableList()
		builder.landmarkDescription = landmarkDescription.map {
		  it.toBuilder()
		}.toMutableList()
		builder.clockFacePosition = clockFacePosition.map {
		  it.toBuilder()
		}.toMutableList()
		builder.distanceFromLandmark = distanceFromLandmark.map {
		  it.toBuilder()
		}.toMutableList()
		builder.surfaceOrientation = surfaceOrientation.map {
		  it.toBuilder()
		}.toMutableList()
	  }

	  @Serializable(with =
	      BodyStructureIncludedStructureBodyLandmarkOrientationDistanceFromLandmarkSerializer::class)
	  /**
	   * This is the deepest nested type. value is written in backticks wherever it appears, both
	   * here and in its Builder.
	   */
	  public data class DistanceFromLandmark(
		public override val id: kotlin.String? = null,
		public override val extension: List<Extension> = listOf(),
		public override val modifierExtension: List<Extension> = listOf(),
		val device: List<CodeableReference> = listOf(),
		val `value`: List<Quantity> = listOf(),
	  ) : BackboneElement() {
		public
		fun toBuilder():
		    BodyStructure.IncludedStructure.BodyLandmarkOrientation.DistanceFromLandmark.Builder =
		    Builder().also { builder ->
			builder.id = id
			builder.extension = extension.map {
			  it.toBuilder()
			}.toMutableList()
			builder.modifierExtension = modifierExtension.map {
			  it.toBuilder()
			}.toMutableList()
			builder.device = device.map {
			  it.toBuilder()
			}.toMutableList()
			builder.`value` = `value`.map {
			  it.toBuilder()
			}.toMutableList()
		  }

		/**
		 * The lists are public and mutable, so callers can append builders or replace whole lists
		 * before calling build.
		 */
		public class Builder {
		  public var id: kotlin.String? = null
		  public var extension: MutableList<Extension.Builder> = mutableListOf()
		  public
		  var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
		  public var device: MutableList<CodeableReference.Builder> = mutableListOf()
		  public var `value`: MutableList<Quantity.Builder> = mutableListOf()

		  public
		  /**
		   * Each list is rebuilt element by element with map, so the result holds new read-only
		   * lists. Later edits to this builder do not reach an instance that was already built.
		   */
		  fun build(): BodyStructure.IncludedStructure.BodyLandmarkOrientation.DistanceFromLandmark = DistanceFromLandmark(
			id = id,
			extension = extension.map {
			  it.build()
			},
			modifierExtension = modifierExtension.map {
			  it.build()
			},
			device = device.map {
			  it.build()
			},
			`value` = `value`.map {
			  it.build()
			},
		  )
		}

		/**
		 * This empty companion object lets companion extension functions be declared and called as
		 * DistanceFromLandmark.name().
		 */
		public companion object
	  }

	  public class Builder {
		public var id: kotlin.String? = null
		public var extension: MutableList<Extension.Builder> = mutableListOf()
		public
		var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
		public
		var landmarkDescription: MutableList<CodeableConcept.Builder> = mutableListOf()
		public
		var clockFacePosition: MutableList<CodeableConcept.Builder> = mutableListOf()
		public
		var distanceFromLandmark: MutableList<BodyStructure.IncludedStructure.BodyLandmarkOrientation.DistanceFromLandmark.Builder> = mutableListOf()
		public
		var surfaceOrientation: MutableList<CodeableConcept.Builder> = mutableListOf()

		public
		/**
		 * Nested distanceFromLandmark builders are built first through map, and then the enclosing
		 * orientation is constructed.
		 */
		fun build(): BodyStructure.IncludedStructure.BodyLandmarkOrientation = BodyLandmarkOrientation(
		  id = id,
		  extension = extension.map {
			it.build()
		  },
		  modifierExtension = modifierExtension.map {
			it.build()
		  },
		  landmarkDescription = landmarkDescription.map {
			it.build()
		  },
		  clockFacePosition = clockFacePosition.map {
			it.build()
		  },
		  distanceFromLandmark = distanceFromLandmark.map {
			it.build()
		  },
		  surfaceOrientation = surfaceOrientation.map {
			it.build()
		  },
		)
	  }

	  public companion object
	}

	/**
	 * A structure builder is required up front. Laterality stays null until it is set, and the
	 * other lists start empty.
	 */
	public class Builder(
	  public var structure: CodeableConcept.Builder,
	) {
	  public var id: kotlin.String? = null
	  public var laterality: CodeableConcept.Builder? = null
	  public var extension: MutableList<Extension.Builder> = mutableListOf()
	  public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
	  public
	  var bodyLandmarkOrientation: MutableList<BodyStructure.IncludedStructure.BodyLandmarkOrientation.Builder> = mutableListOf()
	  public var spatialReference: MutableList<Reference.Builder> = mutableListOf()
	  public var qualifier: MutableList<CodeableConcept.Builder> = mutableListOf()

	  public
	  /**
	   * structure.build() runs on every call, while laterality is built only when it is non-null.
	   * Each call returns a new instance, so the same builder can be built again after further
	   * edits.
	   */
	  fun build(): BodyStructure.IncludedStructure = IncludedStructure(
		id = id,
		extension = extension.map {
		  it.build()
		},
		modifierExtension = modifierExtension.map {
		  it.build()
		},
		structure = structure.build(),
		laterality = laterality?.build(),
		bodyLandmarkOrientation = bodyLandmarkOrientation.map {
		  it.build()
		},
		spatialReference = spatialReference.map {
		  it.build()
		},
		qualifier = qualifier.map {
		  it.build()
		},
	  )
	}

	public companion object
  }

  /**
   * The builder's type guarantees that includedStructure and patient are present. The
   * includedStructure list itself may still be empty, because nothing here checks its size.
   */
  public class Builder(
	public var includedStructure: MutableList<BodyStructure.IncludedStructure.Builder>,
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
	/**
	 * This uses the model's Boolean.Builder, which matches the toBuilder call made on active.
	 */
	public var active: Boolean.Builder? = null
	public var morphology: CodeableConcept.Builder? = null
	public var excludedStructure: MutableList<BodyStructure.IncludedStructure.Builder> = mutableListOf()
	public var description: Markdown.Builder? = null
	public var image: MutableList<Attachment.Builder> = mutableListOf()

	public override
	/**
	 * The builder tree is built depth first: each nested builder's build runs inside map or ?.
	 * before the BodyStructure constructor receives the results.
	 */
	fun build(): BodyStructure = BodyStructure(
	  id = id,
	  meta = meta?.build(),
	  implicitRules = implicitRules?.build(),
	  language = language?.build(),
	  text = text?.build(),
	  contained = contained.map {
		it.build()
	  },
	  extension = extension.map {
		it.build()
	  },
	  modifierExtension = modifierExtension.map {
		it.build()
	  },
	  identifier = identifier.map {
		it.build()
	  },
	  active = active?.build(),
	  morphology = morphology?.build(),
	  includedStructure = includedStructure.map {
		it.build()
	  },
	  excludedStructure = excludedStructure.map {
		it.build()
	  },
	  description = description?.build(),
	  image = image.map {
		it.build()
	  },
	  patient = patient.build(),
	)
  }

  /**
   * This empty companion object allows companion extensions called as BodyStructure.name().
   */
  public companion object
}
